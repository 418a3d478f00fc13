/*
 * Holds one booking record as Gson maps it to and from JSON. Each annotated field is bound to the
 * key named in its @SerializedName, and every other field is bound to its own Java field name.
 * Gson uses the no-argument constructor when it builds an instance during parsing. That
 * constructor leaves every String except Cumrd at an empty string, so keys missing from a response
 * read back as "" rather than null, while Cumrd, dummyKmetr and dummyHour start null. The long
 * constructor fills one set of fields for building a record in code, and the getter and setter
 * pairs read and write fields directly with no checks or conversion.
 */
package com.al.serviceappqa.models;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class OpenBookingModel {

    /**
     * Each annotated field is read from and written to the JSON key in its annotation, so renaming
     * the Java field is harmless but changing the annotation string changes the wire format.
     */
    @SerializedName("Qutno")
    private String quoteNo;
    @SerializedName("Qmnum")
    private String notificationNo;
    @SerializedName("Dbmno")
    private String dbmNo;
    @SerializedName("Sourc")
    private String source;
    @SerializedName("Srpid")
    private String personalNo;
    @SerializedName("Stats")
    private String stats;
    @SerializedName("Engno")
    private String engineNo;
    @SerializedName("Chsno")
    private String chassisNo;
    @SerializedName("Vhreg")
    private String vehicleRegNo;
    @SerializedName("Model")
    private String model;
    @SerializedName("Kunnr")
    private String customerNo;
    @SerializedName("Name1")
    private String customerName;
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
    private String region; // Region Code
    @SerializedName("Country")
    private String country;
    @SerializedName("Pstlz")
    private String postalCode;
    /**
     * Appointment and reporting dates and times are separate String fields with no parsing, so
     * combining, formatting or comparing them is left to callers.
     */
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
     * This field is kept as a String under the key Zhour, and the long constructor's hour argument
     * lands here. No method in this class copies between it, the BigDecimal dummyHour and Hoursec,
     * so setting one leaves the others unchanged.
     */
    @SerializedName("Zhour")
    private String hour;
    /**
     * Saorg gets its value from a field initializer rather than a constructor assignment, so it is
     * "" after either constructor; the long constructor has no parameter for it.
     */
    @SerializedName("Saorg")
    private String Saorg = "";
    @SerializedName("Dlrcd")
    private String dealerOutletCode;
    @SerializedName("Dlrnm")
    private String dealerOutletName;
    /**
     * Type and Message appear in this class, PackageModel and PartsLOv alike, each as a plain
     * String taken from keys of the same names.
     */
    @SerializedName("Type")
    private String type;
    @SerializedName("Message")
    private String message;

    /**
     * These four fields carry no annotation, so under Gson's default naming policy they travel
     * under keys spelled exactly iDate, iDealer, iSalesrepId and IRefflag. All four start at "",
     * the long constructor sets the first three, and IRefflag changes only through its setter.
     */
    private String iDate = "";
    private String iDealer = "";
    private String iSalesrepId = "";
    private String IRefflag = "";

    /**
     * Kmetr is parsed into a BigDecimal, so the JSON value must be a number or a numeric string; a
     * non-numeric or empty string makes Gson fail the whole parse. No constructor sets this field,
     * so it is null when the key is absent.
     */
    @SerializedName("Kmetr")
    private BigDecimal dummyKmetr;
    /**
     * Has no annotation, so its key is dummyHour; like dummyKmetr it stays null until parsed or
     * set, since no constructor touches it.
     */
    private BigDecimal dummyHour;

    /**
     * Gson calls this before it fills the fields, so only keys present in the JSON overwrite these
     * empty strings. Fields declared with their own initializers, wherever they appear in the
     * class, are already set before this body runs and need no line here.
     */
    public OpenBookingModel() {
        quoteNo = "";
        notificationNo = "";
        dbmNo = "";
        source = "";
        personalNo = "";
        stats = "";
        engineNo = "";
        chassisNo = "";
        vehicleRegNo = "";
        model = "";
        customerNo = "";
        customerName = "";
        mobileNo = "";
        address = "";
        street = "";
        city = "";
        district = "";
        region = "";
        country = "";
        postalCode = "";
        appoinmentDate = "";
        appoinmentTime = "";
        reportingDate = "";
        reportingTime = "";
        driverName = "";
        driverPhoneNo = "";
        hour = "";
        dealerOutletCode = "";
        dealerOutletName = "";
        type = "";
        message = "";
        // These two fields are declared further down without initializers, so these assignments
        // are what keeps them from starting null.
        DriverLicNumber = "";
        LicExpDt = "";
    }

    /**
     * Sername and Serphone take their JSON keys from the annotations (Sernm, Serph), not from the
     * field or accessor names.
     */
    @SerializedName("Sernm")
    private String Sername = "";
    @SerializedName("Serph")
    private String Serphone = "";

    /**
     * These four unannotated fields use their own names Salesgroup, Salesoffice, labourvalue and
     * kilometer as keys, and of these only kilometer is filled by the long constructor.
     */
    private String Salesgroup = "";
    private String Salesoffice = "";
    private String labourvalue = "";
    private String kilometer = "";

    /**
     * Cumrd is the only String field with neither an initializer nor a no-argument constructor
     * assignment, so getCumrd returns null when the key is absent, unlike CumrdSec, which defaults
     * to "".
     */
    @SerializedName("Cumrd")
    private String Cumrd;

    @SerializedName("Fleetcounterunit")
    private String Fleetcounterunit = "";

    private String isSearchLovRequired = "";

    @SerializedName("Ljcrd")
    private String Ljcrd = "";

    /**
     * Each Sec_ key maps onto its own field, and these fields are named to pair with kilometer,
     * Fleetcounterunit, Ljcrd and Cumrd. The class keeps every pair independent, so setting one
     * value never changes the other.
     */
    @SerializedName("Sec_read")
    private String kilometerSec = "";

    @SerializedName("Sec_unit")
    private String FleetcounterunitSec = "";

    @SerializedName("Sec_ljcr")
    private String LjcrdSec = "";

    @SerializedName("Sec_cumrd")
    private String CumrdSec = "";

    /**
     * regDt and saldt are plain Strings; no date format is parsed or checked here, so whatever
     * text the JSON holds is kept as is.
     */
    @SerializedName("Regdt")
    private String regDt = "";

    @SerializedName("Saldat")
    private String saldt = "";

    @SerializedName("Vpart")
    private String Vpart = "";

    @SerializedName("Sognm")
    private String sognm = "";

    /**
     * Unannotated, so its key is updateRegisFlag; it starts as "" and changes only through its
     * setter.
     */
    private String updateRegisFlag = "";

    /**
     * The keys IDrvLicnum and ILicExp map to these two fields. Both start empty in the no-argument
     * constructor and take the driverLicNum and driverLicExp arguments in the long one.
     */
    @SerializedName("IDrvLicnum")
    private String DriverLicNumber;

    @SerializedName("ILicExp")
    private String LicExpDt;


    /**
     * Assigns each argument to its field in the order given. Since all 37 parameters are Strings,
     * swapping two arguments at a call site compiles without error, and driverLicNum and
     * driverLicExp come just before driverName, not after driverPhoneNo. Fields without a
     * parameter keep their declaration values, so Saorg, Sername, the Sec_ readings and the other
     * initialized fields are "" while Cumrd, dummyKmetr and dummyHour stay null. Null arguments
     * are stored as null.
     */
    public OpenBookingModel(String iDate, String iDealer, String iSalesrepId, String quoteNo, String notificationNo, String dbmNo,
                            String source, String personalNo, String stats, String engineNo, String chassisNo, String vehicleRegNo,
                            String model, String customerNo, String customerName, String mobileNo, String address,
                            String street, String city, String district, String region, String country, String postalCode,
                            String appoinmentDate, String appoinmentTime, String reportingDate, String reportingTime,
                            String driverLicNum, String driverLicExp,String driverName, String driverPhoneNo,
                            String kilometer, String hour, String dealerOutletCode, String dealerOutletName,
                            String type, String message) {
        this.iDate = iDate;
        this.iDealer = iDealer;
        this.iSalesrepId = iSalesrepId;
        this.quoteNo = quoteNo;
        this.notificationNo = notificationNo;
        this.dbmNo = dbmNo;
        this.source = source;
        this.personalNo = personalNo;
        this.stats = stats;
        this.engineNo = engineNo;
        this.chassisNo = chassisNo;
        this.vehicleRegNo = vehicleRegNo;
        this.model = model;
        this.customerNo = customerNo;
        this.customerName = customerName;
        this.mobileNo = mobileNo;
        this.address = address;

        this.street = street;
        this.city = city;
        this.district = district;
        this.region = region;
        this.country = country;
        this.postalCode = postalCode;

        this.appoinmentDate = appoinmentDate;
        this.appoinmentTime = appoinmentTime;
        this.reportingDate = reportingDate;
        this.reportingTime = reportingTime;

        this.DriverLicNumber = driverLicNum;
        this.LicExpDt = driverLicExp;

        this.driverName = driverName;
        this.driverPhoneNo = driverPhoneNo;
        // kilometer is the unannotated field, so this value is serialized under the key kilometer,
        // not Kmetr, which belongs to dummyKmetr.
        this.kilometer = kilometer;
        this.hour = hour;
        this.dealerOutletCode = dealerOutletCode;
        this.dealerOutletName = dealerOutletName;
        this.type = type;
        this.message = message;
    }


    /**
     * Accessors read and write fields directly with no trimming, null checks or copying; Gson
     * ignores them and works on the fields through reflection.
     */
    public String getiDate() {
        return iDate;
    }

    public void setiDate(String iDate) {
        this.iDate = iDate;
    }

    public String getiDealer() {
        return iDealer;
    }

    public void setiDealer(String iDealer) {
        this.iDealer = iDealer;
    }

    public String getiSalesrepId() {
        return iSalesrepId;
    }

    public void setiSalesrepId(String iSalesrepId) {
        this.iSalesrepId = iSalesrepId;
    }

    public String getQuoteNo() {
        return quoteNo;
    }

    public void setQuoteNo(String quoteNo) {
        this.quoteNo = quoteNo;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public String getDbmNo() {
        return dbmNo;
    }

    public void setDbmNo(String dbmNo) {
        this.dbmNo = dbmNo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPersonalNo() {
        return personalNo;
    }

    public void setPersonalNo(String personalNo) {
        this.personalNo = personalNo;
    }

    public String getStats() {
        return stats;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getAppoinmentDate() {
        return appoinmentDate;
    }

    public void setAppoinmentDate(String appoinmentDate) {
        this.appoinmentDate = appoinmentDate;
    }

    public String getAppoinmentTime() {
        return appoinmentTime;
    }

    public void setAppoinmentTime(String appoinmentTime) {
        this.appoinmentTime = appoinmentTime;
    }

    public String getReportingDate() {
        return reportingDate;
    }

    public void setReportingDate(String reportingDate) {
        this.reportingDate = reportingDate;
    }

    public String getReportingTime() {
        return reportingTime;
    }

    public void setReportingTime(String reportingTime) {
        this.reportingTime = reportingTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhoneNo() {
        return driverPhoneNo;
    }

    public void setDriverPhoneNo(String driverPhoneNo) {
        this.driverPhoneNo = driverPhoneNo;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getDealerOutletCode() {
        return dealerOutletCode;
    }

    public void setDealerOutletCode(String dealerOutletCode) {
        this.dealerOutletCode = dealerOutletCode;
    }

    public String getDealerOutletName() {
        return dealerOutletName;
    }

    public void setDealerOutletName(String dealerOutletName) {
        this.dealerOutletName = dealerOutletName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSaorg() {
        return Saorg;
    }

    public void setSaorg(String saorg) {
        Saorg = saorg;
    }

    public String getSername() {
        return Sername;
    }

    public void setSername(String sername) {
        Sername = sername;
    }

    public String getSerphone() {
        return Serphone;
    }

    public void setSerphone(String serphone) {
        Serphone = serphone;
    }

    /**
     * Returns null, not zero, when Kmetr was absent from the parsed JSON, so callers doing
     * arithmetic must check for null first.
     */
    public BigDecimal getDummyKmetr() {
        return dummyKmetr;
    }

    public void setDummyKmetr(BigDecimal dummyKmetr) {
        this.dummyKmetr = dummyKmetr;
    }

    /**
     * Stays null unless a dummyHour key was parsed or the setter was called, because neither
     * constructor assigns it.
     */
    public BigDecimal getDummyHour() {
        return dummyHour;
    }

    public void setDummyHour(BigDecimal dummyHour) {
        this.dummyHour = dummyHour;
    }

    public String getSalesgroup() {
        return Salesgroup;
    }

    public void setSalesgroup(String salesgroup) {
        Salesgroup = salesgroup;
    }

    public String getSalesoffice() {
        return Salesoffice;
    }

    public void setSalesoffice(String salesoffice) {
        Salesoffice = salesoffice;
    }

    public String getIRefflag() {
        return IRefflag;
    }

    public void setIRefflag(String IRefflag) {
        this.IRefflag = IRefflag;
    }

    public String getLabourvalue() {
        return labourvalue;
    }

    public void setLabourvalue(String labourvalue) {
        this.labourvalue = labourvalue;
    }

    public String getKilometer() {
        return kilometer;
    }

    public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    public String getCumrd() {
        return Cumrd;
    }

    public void setCumrd(String cumrd) {
        Cumrd = cumrd;
    }

    public String getFleetcounterunit() {
        return Fleetcounterunit;
    }

    public void setFleetcounterunit(String fleetcounterunit) {
        Fleetcounterunit = fleetcounterunit;
    }

    public String getIsSearchLovRequired() {
        return isSearchLovRequired;
    }

    public void setIsSearchLovRequired(String isSearchLovRequired) {
        this.isSearchLovRequired = isSearchLovRequired;
    }

    public String getLjcrd() {
        return Ljcrd;
    }

    public void setLjcrd(String ljcrd) {
        Ljcrd = ljcrd;
    }

    public String getKilometerSec() {
        return kilometerSec;
    }

    public void setKilometerSec(String kilometerSec) {
        this.kilometerSec = kilometerSec;
    }

    public String getFleetcounterunitSec() {
        return FleetcounterunitSec;
    }

    public void setFleetcounterunitSec(String fleetcounterunitSec) {
        FleetcounterunitSec = fleetcounterunitSec;
    }

    public String getLjcrdSec() {
        return LjcrdSec;
    }

    public void setLjcrdSec(String ljcrdSec) {
        LjcrdSec = ljcrdSec;
    }

    public String getCumrdSec() {
        return CumrdSec;
    }

    public void setCumrdSec(String cumrdSec) {
        CumrdSec = cumrdSec;
    }

    public String getRegDt() {
        return regDt;
    }

    public void setRegDt(String regDt) {
        this.regDt = regDt;
    }

    public String getSaldt() {
        return saldt;
    }

    public void setSaldt(String saldt) {
        this.saldt = saldt;
    }

    public String getVpart() {
        return Vpart;
    }

    public void setVpart(String vpart) {
        Vpart = vpart;
    }

    public String getSognm() {
        return sognm;
    }

    public void setSognm(String sognm) {
        this.sognm = sognm;
    }

    public String getUpdateRegisFlag() {
        return updateRegisFlag;
    }

    public void setUpdateRegisFlag(String updateRegisFlag) {
        this.updateRegisFlag = updateRegisFlag;
    }

    public String getDriverLicNumber() {
        return DriverLicNumber;
    }

    public void setDriverLicNumber(String driverLicNumber) {
        DriverLicNumber = driverLicNumber;
    }

    public String getLicExpDt() {
        return LicExpDt;
    }

    public void setLicExpDt(String licExpDt) {
        LicExpDt = licExpDt;
    }

    /**
     * Declared last but initialized like the other fields before any constructor body runs. Its
     * JSON key is Hoursec, the field name, even though the accessors are spelled getHourSec and
     * setHourSec.
     */
    private String Hoursec = "";

    public String getHourSec() {
        return Hoursec;
    }

    public void setHourSec(String hourSec) {
        Hoursec = hourSec;
    }
}
