/*
 * Carries one vehicle record between the app and a JSON service: Gson fills the annotated fields
 * from the short keys named in each @SerializedName, and the other fields are filled by the long
 * constructor or by setters. Several values appear twice, once under a JSON key and once as a
 * plain field (for example Drvnm and driverName, Repdt and reportingDate, dummyKms and kms). The
 * two copies are separate fields, and nothing here copies one into the other. Every method only
 * reads or writes a single field, so no call order is needed and no state is shared beyond the
 * object itself.
 */
package com.al.serviceappqa.models;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class InwardedVehiclesModel {
    @SerializedName("Type")
    private String type;
    @SerializedName("Addrs")
    private String address;
    /**
     * Stored as warranty, separate from Wrnty, which is read from "Wrtyp".
     */
    @SerializedName("Wetxt")
    private String warranty;
    @SerializedName("Message")
    private String message;
    /**
     * The "Srpid" value lands in personalNo; ISreid further down is a different, unannotated
     * field.
     */
    @SerializedName("Srpid")
    private String personalNo;
    /**
     * The only field with an initializer, so it starts as an empty string while every other field
     * starts null; Gson builds instances through the no-argument constructor, so this default
     * survives when the JSON has no matching key, but an explicit JSON null replaces it.
     */
    private String isSearchLovRequired = "";
    @SerializedName("Sourc")
    private String source;
    @SerializedName("Stats")
    private String stats;
    @SerializedName("Engno")
    private String engineNo;
    @SerializedName("Chsno")
    private String chassisNo;
    @SerializedName("Vhreg_D")
    private String vehicleRegNo;
    @SerializedName("Model")
    private String model;
    @SerializedName("Kunnr")
    private String customerNo;
    @SerializedName("Name1")
    private String customerName;
    @SerializedName("Mobno")
    private String mobileNo;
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
    @SerializedName("Pstlz")
    private String postalCode;
    /**
     * These seven fields have no annotation, so under Gson's default naming they match keys
     * spelled like the Java names; the constructor sets all seven, and they are distinct from the
     * annotated "Repdt", "Reptm", "Drvnm" and "Drvph" fields.
     */
    private String vehicleInwardedDate, status, reportingDate, reportingTIme, kms, driverName, driverMobile;
    @SerializedName("Qutno")
    private String quotetNo;

    @SerializedName("Qstat")
    private String Qstat;
    @SerializedName("Qmnum")
    private String notificationNo;

    @SerializedName("Dbmno")
    private String dbmNo;

    /**
     * The "I"-prefixed keys ("IVehno", "IMobno", "ICustomer", "IStatus", "IVhidt") fill the five
     * i-fields that the constructor takes first.
     */
    @SerializedName("IVehno")
    private String iVehicleNo;

    @SerializedName("IMobno")
    private String iMobileNo;

    @SerializedName("ICustomer")
    private String iCustomer;

    @SerializedName("IStatus")
    private String iStatus;

    @SerializedName("IVhidt")
    private String iVehicleInwardedDate;

    @SerializedName("Vpart")
    private String vpart;

    @SerializedName("Zhour")
    private String Zhour;
    @SerializedName("Fleetcounterunit")
    private String fleetCounterUnit;
    /**
     * Read as BigDecimal, so the JSON value for "Kmetr" must be a number or a numeric string; Gson
     * throws JsonSyntaxException otherwise. The String fields kms and Kmter are not bound to this
     * key.
     */
    @SerializedName("Kmetr")
    private BigDecimal dummyKms;
    /**
     * Same conversion as dummyKms, for "Estim"; the String field estim is spelled in lowercase, so
     * under default naming it does not match this key and stays independent.
     */
    @SerializedName("Estim")
    private BigDecimal dummyEstm;
    private String estim;
    @SerializedName("FailDate")
    private String FailDate;
    @SerializedName("Documentdate")
    private String Documentdate;
    /**
     * Sdate and Stime carry no annotation, so under default naming they match keys spelled exactly
     * "Sdate" and "Stime"; the constructor leaves them null.
     */
    private String Sdate;
    private String Stime;
    @SerializedName("Repdt")
    private String Repdt;
    @SerializedName("Reptm")
    private String Reptm;
    @SerializedName("Appdt")
    private String Appdt;
    @SerializedName("Apptm")
    private String Apptm;
    /**
     * The field name Wrnty differs from its key "Wrtyp"; the accessors follow the field name
     * (getWrnty), not the key.
     */
    @SerializedName("Wrtyp")
    private String Wrnty;
    @SerializedName("Sapgstn")
    private String Sapgstn;
    /**
     * Distinct from customerNo, which is read from "Kunnr".
     */
    @SerializedName("IKunnr")
    private String IKunnr;
    @SerializedName("Saorg")
    private String Saorg;
    @SerializedName("Sognm")
    private String Sognm;
    /**
     * Unannotated and spelled differently from the "Kmetr" key, so the numeric reading goes to
     * dummyKms, not here.
     */
    private String Kmter;
    @SerializedName("Serph")
    private String Serphone;
    @SerializedName("Drvnm")
    private String Drvnm;
    @SerializedName("Drvph")
    private String Drvph;
    @SerializedName("Sernm")
    private String Sername;
    @SerializedName("Dlrcd")
    private String Dlrcd;
    @SerializedName("Gstno")
    private String Gstno;
    @SerializedName("Dlrnm")
    private String Dlrnm;
    @SerializedName("Saldat")
    private String Saldat;
    @SerializedName("Awtyp")
    private String Awtyp;
    /**
     * Unannotated like Kmter; filled through setISreid, or by Gson from a key spelled "ISreid"
     * under default naming.
     */
    private String ISreid;


    /**
     * Positional constructor whose 34 parameters are all Strings, so swapping two arguments
     * compiles without warning. Its order differs from the field order: it starts with the five
     * i-fields, then quotetNo, and ends with kms, driverName and driverMobile. For example, the
     * third argument goes to iStatus and the twenty-eighth to type. Fields it does not take, such
     * as Drvnm, dummyKms or warranty, stay null, and isSearchLovRequired keeps its empty-string
     * default.
     */
    public InwardedVehiclesModel(String iCustomer, String iMobileNo, String iStatus, String iVehicleNo, String iVehicleInwardedDate,
                                 String quotetNo, String notificationNo, String dbmNo, String source, String personalNo, String stats, String engineNo,
                                 String chassisNo, String vehicleRegNo, String model, String customerNo, String customerName, String mobileNo, String address,
                                 String street, String city, String district, String region, String country, String postalCode, String vehicleInwardedDate,
                                 String status, String type, String message, String reportingDate, String reportingTIme,
                                 String kms, String driverName, String driverMobile) {
        this.iCustomer = iCustomer;
        this.iMobileNo = iMobileNo;
        this.iStatus = iStatus;
        this.iVehicleNo = iVehicleNo;
        this.iVehicleInwardedDate = iVehicleInwardedDate;
        this.quotetNo = quotetNo;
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
        this.vehicleInwardedDate = vehicleInwardedDate;
        this.status = status;
        this.type = type;
        this.message = message;
        this.reportingDate = reportingDate;
        this.reportingTIme = reportingTIme;
        this.kms = kms;
        this.driverName = driverName;
        this.driverMobile = driverMobile;
    }

    /**
     * Gson uses this constructor to create an instance before filling fields; without it Gson
     * allocates the object without running any constructor, and the isSearchLovRequired
     * initializer would not run.
     */
    public InwardedVehiclesModel() {
    }

    public String getAddress() {
        return address;
    }

    public String getAppdt() {
        return Appdt;
    }

    public String getApptm() {
        return Apptm;
    }

    public String getAwtyp() {
        return Awtyp;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getDbmNo() {
        return dbmNo;
    }

    public String getDistrict() {
        return district;
    }

    public String getDlrcd() {
        return Dlrcd;
    }

    public String getDlrnm() {
        return Dlrnm;
    }

    public String getDocumentdate() {
        return Documentdate;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDrvnm() {
        return Drvnm;
    }

    public String getDrvph() {
        return Drvph;
    }

    /**
     * Returns null when "Estim" was absent or null in the JSON and no setter ran.
     */
    public BigDecimal getDummyEstm() {
        return dummyEstm;
    }

    public BigDecimal getDummyKms() {
        return dummyKms;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getEstim() {
        return estim;
    }

    public String getFailDate() {
        return FailDate;
    }

    public String getFleetCounterUnit() {
        return fleetCounterUnit;
    }

    public String getGstno() {
        return Gstno;
    }

    public String getIKunnr() {
        return IKunnr;
    }

    public String getISreid() {
        return ISreid;
    }

    /**
     * Returns the empty string rather than null until a setter or the JSON changes it.
     */
    public String getIsSearchLovRequired() {
        return isSearchLovRequired;
    }

    public String getKms() {
        return kms;
    }

    public String getKmter() {
        return Kmter;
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

    public String getNotificationNo() {
        return notificationNo;
    }

    public String getPersonalNo() {
        return personalNo;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getQstat() {
        return Qstat;
    }

    public String getQuotetNo() {
        return quotetNo;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Returns the "Repdt" value; getReportingDate returns the separate reportingDate field that
     * the constructor sets.
     */
    public String getRepdt() {
        return Repdt;
    }

    public String getReportingDate() {
        return reportingDate;
    }

    public String getReportingTIme() {
        return reportingTIme;
    }

    public String getReptm() {
        return Reptm;
    }

    public String getSaldat() {
        return Saldat;
    }

    public String getSaorg() {
        return Saorg;
    }

    public String getSapgstn() {
        return Sapgstn;
    }

    public String getSdate() {
        return Sdate;
    }

    public String getSername() {
        return Sername;
    }

    public String getSerphone() {
        return Serphone;
    }

    public String getSognm() {
        return Sognm;
    }

    public String getSource() {
        return source;
    }

    public String getStats() {
        return stats;
    }

    public String getStatus() {
        return status;
    }

    public String getStime() {
        return Stime;
    }

    public String getStreet() {
        return street;
    }

    public String getType() {
        return type;
    }

    public String getVehicleInwardedDate() {
        return vehicleInwardedDate;
    }

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }

    public String getVpart() {
        return vpart;
    }

    public String getWarranty() {
        return warranty;
    }

    public String getWrnty() {
        return Wrnty;
    }

    public String getZhour() {
        return Zhour;
    }

    /**
     * Accessor names keep the field's lowercase i after get and set (getiCustomer), unlike
     * getIKunnr for the capitalised IKunnr field, so callers must use these exact spellings.
     */
    public String getiCustomer() {
        return iCustomer;
    }

    public String getiMobileNo() {
        return iMobileNo;
    }

    public String getiStatus() {
        return iStatus;
    }

    public String getiVehicleInwardedDate() {
        return iVehicleInwardedDate;
    }

    public String getiVehicleNo() {
        return iVehicleNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Capitalised fields such as Appdt are assigned without this. because the parameter is spelled
     * in lowercase; renaming the parameter to match the field exactly would turn the line into a
     * self-assignment, and the field would never change.
     */
    public void setAppdt(String appdt) {
        Appdt = appdt;
    }

    public void setApptm(String apptm) {
        Apptm = apptm;
    }

    public void setAwtyp(String awtyp) {
        Awtyp = awtyp;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setDbmNo(String dbmNo) {
        this.dbmNo = dbmNo;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDlrcd(String dlrcd) {
        Dlrcd = dlrcd;
    }

    public void setDlrnm(String dlrnm) {
        Dlrnm = dlrnm;
    }

    public void setDocumentdate(String documentdate) {
        Documentdate = documentdate;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDrvnm(String drvnm) {
        Drvnm = drvnm;
    }

    public void setDrvph(String drvph) {
        Drvph = drvph;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's instance means no outside code can alter
     * the stored value through it.
     */
    public void setDummyEstm(BigDecimal dummyEstm) {
        this.dummyEstm = dummyEstm;
    }

    public void setDummyKms(BigDecimal dummyKms) {
        this.dummyKms = dummyKms;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setEstim(String estim) {
        this.estim = estim;
    }

    public void setFailDate(String failDate) {
        FailDate = failDate;
    }

    public void setFleetCounterUnit(String fleetCounterUnit) {
        this.fleetCounterUnit = fleetCounterUnit;
    }

    public void setGstno(String gstno) {
        Gstno = gstno;
    }

    /**
     * Here the parameter shares the field's exact name, so this. is required to reach the field.
     */
    public void setIKunnr(String IKunnr) {
        this.IKunnr = IKunnr;
    }

    public void setISreid(String ISreid) {
        this.ISreid = ISreid;
    }

    /**
     * Accepts null, which replaces the empty-string default.
     */
    public void setIsSearchLovRequired(String isSearchLovRequired) {
        this.isSearchLovRequired = isSearchLovRequired;
    }

    public void setKms(String kms) {
        this.kms = kms;
    }

    public void setKmter(String kmter) {
        Kmter = kmter;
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

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public void setPersonalNo(String personalNo) {
        this.personalNo = personalNo;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setQstat(String qstat) {
        Qstat = qstat;
    }

    public void setQuotetNo(String quotetNo) {
        this.quotetNo = quotetNo;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRepdt(String repdt) {
        Repdt = repdt;
    }

    public void setReportingDate(String reportingDate) {
        this.reportingDate = reportingDate;
    }

    public void setReportingTIme(String reportingTIme) {
        this.reportingTIme = reportingTIme;
    }

    public void setReptm(String reptm) {
        Reptm = reptm;
    }

    public void setSaldat(String saldat) {
        Saldat = saldat;
    }

    public void setSaorg(String saorg) {
        Saorg = saorg;
    }

    public void setSapgstn(String sapgstn) {
        Sapgstn = sapgstn;
    }

    public void setSdate(String sdate) {
        Sdate = sdate;
    }

    public void setSername(String sername) {
        Sername = sername;
    }

    public void setSerphone(String serphone) {
        Serphone = serphone;
    }

    public void setSognm(String sognm) {
        Sognm = sognm;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStime(String stime) {
        Stime = stime;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicleInwardedDate(String vehicleInwardedDate) {
        this.vehicleInwardedDate = vehicleInwardedDate;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }

    public void setVpart(String vpart) {
        this.vpart = vpart;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public void setWrnty(String wrnty) {
        Wrnty = wrnty;
    }

    public void setZhour(String zhour) {
        Zhour = zhour;
    }

    public void setiCustomer(String iCustomer) {
        this.iCustomer = iCustomer;
    }

    public void setiMobileNo(String iMobileNo) {
        this.iMobileNo = iMobileNo;
    }

    public void setiStatus(String iStatus) {
        this.iStatus = iStatus;
    }

    public void setiVehicleInwardedDate(String iVehicleInwardedDate) {
        this.iVehicleInwardedDate = iVehicleInwardedDate;
    }

    public void setiVehicleNo(String iVehicleNo) {
        this.iVehicleNo = iVehicleNo;
    }
}
