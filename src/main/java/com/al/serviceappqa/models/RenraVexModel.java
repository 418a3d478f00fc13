/*
 * Maps one record of a JSON response onto descriptively named fields. Each @SerializedName ties a
 * capitalised key such as "Qutno" to a field such as quoteNo, and Gson creates each record with
 * the explicit no-argument constructor before filling the fields by reflection. The 33-argument
 * constructor builds a record by hand but sets only some of the fields. The "Kmetr" key goes to a
 * BigDecimal, while a separate String kiloMeter and five date and time fields have no annotation
 * and map by their own names. Getters and setters pass values through unchanged, nulls included.
 */
package com.al.serviceappqa.models;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class RenraVexModel {

    /**
     * The field order differs from the long constructor's parameter order: "Stats" lands in
     * status, which is that constructor's sixth argument, not its first.
     */
    @SerializedName("Stats")
    private String status;
    @SerializedName("IQutno")
    private String iQuoteNo;
    @SerializedName("Mandt")
    private String mandt;
    @SerializedName("Dbmno")
    private String dbmNo;
    @SerializedName("Qutno")
    private String quoteNo;
    @SerializedName("Qmnum")
    private String notificationNum;
    @SerializedName("Srpid")
    private String personalNumber;
    @SerializedName("Sourc")
    private String source;
    @SerializedName("Engno")
    private String engineNo;
    @SerializedName("Chsno")
    private String chasisNo;
    @SerializedName("Vhreg")
    private String vehicleRegNo;
    @SerializedName("Model")
    private String model;
    @SerializedName("Kunnr")
    private String customerNumber;
    @SerializedName("Name1")
    private String name;
    @SerializedName("Mobno")
    private String mobileNo;
    @SerializedName("Addrs")
    private String address;
    @SerializedName("Street")
    private String street;
    @SerializedName("City")
    private String city;
    @SerializedName("District")
    private String district;
    @SerializedName("Region")
    private String region;
    @SerializedName("Country")
    private String country;
    @SerializedName("Appdt")
    private String appoinmentDate;
    @SerializedName("Apptm")
    private String appoinmentTime;
    @SerializedName("Repdt")
    private String reportingDate;
    @SerializedName("Reptm")
    private String reportingTime;
    @SerializedName("Drvnm")
    private String driverName;
    @SerializedName("Drvph")
    private String driverPhoneNo;
    /**
     * Parsed from "Kmetr" as a BigDecimal from a JSON number or numeric string; a non-numeric
     * value, an empty string included, makes Gson throw JsonSyntaxException for the whole
     * response.
     */
    @SerializedName("Kmetr")
    private BigDecimal dummyKiloMeter;
    /**
     * Has no annotation, so under Gson's default naming it maps to a key spelled "kiloMeter"; the
     * long constructor sets this field, while dummyKiloMeter stays null there.
     */
    private String kiloMeter;
    @SerializedName("Zhour")
    private String hour;
    /**
     * Filled from the "Dlrcd" key even though the field is named salesOrg, so trace this value by
     * that key rather than by the field name.
     */
    @SerializedName("Dlrcd")
    private String salesOrg;
    @SerializedName("Dlrnm")
    private String dealerOutletName;
    /**
     * These five fields have no annotation, so Gson matches them to keys spelled exactly like the
     * field names, capital first letter included; the long constructor sets none of them.
     */
    private String Checkindate;
    private String Checkintime;
    private String Inwarddate;
    private String Inwardtime;
    private String Documentdate;
    @SerializedName("Type")
    private String type;
    @SerializedName("Message")
    private String message;

    /**
     * Gson calls this constructor for each record, so every field starts null and stays null if
     * its key is missing from the JSON.
     */
    public RenraVexModel() {
    }

    /**
     * All 33 parameters are Strings assigned by position, so arguments in the wrong order still
     * compile and land in the wrong fields; status comes sixth, after notificationNum, and
     * kiloMeter fills the String field. dummyKiloMeter and the five unannotated date and time
     * fields are left null.
     */
    public RenraVexModel(String iQuoteNo, String mandt, String dbmNo, String quoteNo, String notificationNum, String status, String personalNumber, String source, String engineNo, String chasisNo, String vehicleRegNo, String model, String customerNumber, String name, String mobileNo, String address, String street, String city, String district, String region, String country, String appoinmentDate, String appoinmentTime, String reportingDate, String reportingTime, String driverName, String driverPhoneNo, String kiloMeter, String hour, String salesOrg, String dealerOutletName, String type, String message) {
        this.iQuoteNo = iQuoteNo;
        this.mandt = mandt;
        this.dbmNo = dbmNo;
        this.quoteNo = quoteNo;
        this.notificationNum = notificationNum;
        this.status = status;
        this.personalNumber = personalNumber;
        this.source = source;
        this.engineNo = engineNo;
        this.chasisNo = chasisNo;
        this.vehicleRegNo = vehicleRegNo;
        this.model = model;
        this.customerNumber = customerNumber;
        this.name = name;
        this.mobileNo = mobileNo;
        this.address = address;
        this.street = street;
        this.city = city;
        this.district = district;
        this.region = region;
        this.country = country;
        this.appoinmentDate = appoinmentDate;
        this.appoinmentTime = appoinmentTime;
        this.reportingDate = reportingDate;
        this.reportingTime = reportingTime;
        this.driverName = driverName;
        this.driverPhoneNo = driverPhoneNo;
        // Only the String field is set, so serialising an object built this way emits no "Kmetr"
        // key, because dummyKiloMeter is null and Gson omits nulls by default.
        this.kiloMeter = kiloMeter;
        this.hour = hour;
        this.salesOrg = salesOrg;
        this.dealerOutletName = dealerOutletName;
        this.type = type;
        this.message = message;
    }

    public String getAddress() {
        return address;
    }

    public String getAppoinmentDate() {
        return appoinmentDate;
    }

    public String getAppoinmentTime() {
        return appoinmentTime;
    }

    public String getChasisNo() {
        return chasisNo;
    }

    /**
     * Null unless the JSON had a "Checkindate" key or setCheckindate was called; neither
     * constructor sets it.
     */
    public String getCheckindate() {
        return Checkindate;
    }

    public String getCheckintime() {
        return Checkintime;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getDbmNo() {
        return dbmNo;
    }

    public String getDealerOutletName() {
        return dealerOutletName;
    }

    public String getDistrict() {
        return district;
    }

    public String getDocumentdate() {
        return Documentdate;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhoneNo() {
        return driverPhoneNo;
    }

    /**
     * Returns the parsed "Kmetr" number, which stays null for objects built with the long
     * constructor until setDummyKiloMeter is called.
     */
    public BigDecimal getDummyKiloMeter() {
        return dummyKiloMeter;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getHour() {
        return hour;
    }

    public String getInwarddate() {
        return Inwarddate;
    }

    public String getInwardtime() {
        return Inwardtime;
    }

    /**
     * Returns the text field; this class never keeps it in step with getDummyKiloMeter.
     */
    public String getKiloMeter() {
        return kiloMeter;
    }

    public String getMandt() {
        return mandt;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getNotificationNum() {
        return notificationNum;
    }

    public String getPersonalNumber() {
        return personalNumber;
    }

    public String getQuoteNo() {
        return quoteNo;
    }

    public String getRegion() {
        return region;
    }

    public String getReportingDate() {
        return reportingDate;
    }

    public String getReportingTime() {
        return reportingTime;
    }

    /**
     * Returns the value of the "Dlrcd" key.
     */
    public String getSalesOrg() {
        return salesOrg;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getStreet() {
        return street;
    }

    public String getType() {
        return type;
    }

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }

    /**
     * The lower-case i after "get" follows the field name iQuoteNo, which holds the "IQutno" key
     * and is separate from getQuoteNo and the "Qutno" key.
     */
    public String getiQuoteNo() {
        return iQuoteNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppoinmentDate(String appoinmentDate) {
        this.appoinmentDate = appoinmentDate;
    }

    public void setAppoinmentTime(String appoinmentTime) {
        this.appoinmentTime = appoinmentTime;
    }

    public void setChasisNo(String chasisNo) {
        this.chasisNo = chasisNo;
    }

    public void setCheckindate(String checkindate) {
        Checkindate = checkindate;
    }

    public void setCheckintime(String checkintime) {
        Checkintime = checkintime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setDbmNo(String dbmNo) {
        this.dbmNo = dbmNo;
    }

    public void setDealerOutletName(String dealerOutletName) {
        this.dealerOutletName = dealerOutletName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDocumentdate(String documentdate) {
        Documentdate = documentdate;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhoneNo(String driverPhoneNo) {
        this.driverPhoneNo = driverPhoneNo;
    }

    /**
     * Only this setter and Gson put a value in dummyKiloMeter; setKiloMeter does not touch it.
     */
    public void setDummyKiloMeter(BigDecimal dummyKiloMeter) {
        this.dummyKiloMeter = dummyKiloMeter;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setInwarddate(String inwarddate) {
        Inwarddate = inwarddate;
    }

    public void setInwardtime(String inwardtime) {
        Inwardtime = inwardtime;
    }

    public void setKiloMeter(String kiloMeter) {
        this.kiloMeter = kiloMeter;
    }

    public void setMandt(String mandt) {
        this.mandt = mandt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotificationNum(String notificationNum) {
        this.notificationNum = notificationNum;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    public void setQuoteNo(String quoteNo) {
        this.quoteNo = quoteNo;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setReportingDate(String reportingDate) {
        this.reportingDate = reportingDate;
    }

    public void setReportingTime(String reportingTime) {
        this.reportingTime = reportingTime;
    }

    public void setSalesOrg(String salesOrg) {
        this.salesOrg = salesOrg;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }

    /**
     * Like the other setters, stores the argument with no checks, so a null here is later left out
     * of Gson output while an empty string is kept.
     */
    public void setiQuoteNo(String iQuoteNo) {
        this.iQuoteNo = iQuoteNo;
    }
}
