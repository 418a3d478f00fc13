/*
 * Plain mutable holder for one record's detail strings, with a getter and setter per field and no
 * logic of its own. InwardedVechicleGroup pairs one instance with an InwardedVechicle_Parent.
 * Every value, including kilometers, dates and times, is kept as a String exactly as set. No
 * format is checked, and an unset field reads as null.
 */
package com.al.serviceappqa.models;

public class InwardedVechicleChild
{
    private String  appdt;
    private String  Apptm;
    private String  documentDate;
    /**
     * Kept as text, so a caller that needs a number must parse it and handle null or non-numeric
     * input itself.
     */
    private String  kilometers;
    private String  country;
    private String  vbeln;
    private String  vpart;
    private String  Vkbur;
    private String  Vkgrp;
    private String  Awtyp;
    private String  chassisNo;
    private String  engineNo;
    private String  Dlrcd;
    private String  Dlrnm;
    private String  Stime;
    private String  Sdate;
    private String  pstlz;
    private String  city;
    private String  district;
    /**
     * FailDate, Sdate, Saldat, appdt and reportingDate are separate strings, and nothing here
     * keeps them consistent with each other.
     */
    private String  FailDate;
    private String  street;
    private String  Sernm;
    private String  customerCode;
    private String  orderNumber;
    private String  qutNo;
    private String  zhour;
    private String  Estim;
    private String  Saldat;
    private String  Saorg;
    private String  Sognm;
    private String  Model;
    /**
     * The capital O in serviceCOntactName and serviceCOntactNum carries through to the getters and
     * setters, so callers must use that spelling.
     */
    private String  serviceCOntactName;
    private String  serviceCOntactNum;
    private String  address;
    private String  phoneNo;
    private String  region;
    private String  reportingDate;
    private String  reportingTime;
    private String  fleetCounterUnit;
    private String  Serph;

    public String getAppdt() {
        return appdt;
    }

    /**
     * Getter names are camel-cased independently of the field, so getApptm returns Apptm and
     * getSognm returns Sognm. Search by getter name when tracing where a value is read.
     */
    public String getApptm() {
        return Apptm;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public String getKilometers() {
        return kilometers;
    }

    public String getCountry() {
        return country;
    }

    public String getVbeln() {
        return vbeln;
    }

    public String getVpart() {
        return vpart;
    }

    public String getVkbur() {
        return Vkbur;
    }

    public String getVkgrp() {
        return Vkgrp;
    }

    public String getAwtyp() {
        return Awtyp;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getDlrcd() {
        return Dlrcd;
    }

    public String getDlrnm() {
        return Dlrnm;
    }

    public String getStime() {
        return Stime;
    }

    public String getSdate() {
        return Sdate;
    }

    public String getPstlz() {
        return pstlz;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFailDate() {
        return FailDate;
    }

    public String getStreet() {
        return street;
    }

    public String getSernm() {
        return Sernm;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getQutNo() {
        return qutNo;
    }

    public String getZhour() {
        return zhour;
    }

    public String getEstim() {
        return Estim;
    }

    public String getSaldat() {
        return Saldat;
    }

    public String getSaorg() {
        return Saorg;
    }

    public String getSognm() {
        return Sognm;
    }

    public String getModel() {
        return Model;
    }

    public String getServiceCOntactName() {
        return serviceCOntactName;
    }

    public String getServiceCOntactNum() {
        return serviceCOntactNum;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoneNo() {
        return phoneNo;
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

    public String getFleetCounterUnit() {
        return fleetCounterUnit;
    }

    public String getSerph() {
        return Serph;
    }

    public void setAppdt(String appdt) {
        this.appdt = appdt;
    }

    /**
     * Fields that start with a capital letter are assigned without "this." because the lowercase
     * parameter does not shadow them. Giving the parameter the field's exact name would make the
     * assignment write the parameter to itself and leave the field null.
     */
    public void setApptm(String apptm) {
        Apptm = apptm;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public void setKilometers(String kilometers) {
        this.kilometers = kilometers;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Setters store the reference given, with no trimming, validation or null check, so passing
     * null clears a value.
     */
    public void setVbeln(String vbeln) {
        this.vbeln = vbeln;
    }

    public void setVpart(String vpart) {
        this.vpart = vpart;
    }

    public void setVkbur(String vkbur) {
        Vkbur = vkbur;
    }

    public void setVkgrp(String vkgrp) {
        Vkgrp = vkgrp;
    }

    public void setAwtyp(String awtyp) {
        Awtyp = awtyp;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setDlrcd(String dlrcd) {
        Dlrcd = dlrcd;
    }

    public void setDlrnm(String dlrnm) {
        Dlrnm = dlrnm;
    }

    public void setStime(String stime) {
        Stime = stime;
    }

    public void setSdate(String sdate) {
        Sdate = sdate;
    }

    public void setPstlz(String pstlz) {
        this.pstlz = pstlz;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFailDate(String failDate) {
        FailDate = failDate;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSernm(String sernm) {
        Sernm = sernm;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setQutNo(String qutNo) {
        this.qutNo = qutNo;
    }

    public void setZhour(String zhour) {
        this.zhour = zhour;
    }

    public void setEstim(String estim) {
        Estim = estim;
    }

    public void setSaldat(String saldat) {
        Saldat = saldat;
    }

    public void setSaorg(String saorg) {
        Saorg = saorg;
    }

    public void setSognm(String sognm) {
        Sognm = sognm;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setServiceCOntactName(String serviceCOntactName) {
        this.serviceCOntactName = serviceCOntactName;
    }

    public void setServiceCOntactNum(String serviceCOntactNum) {
        this.serviceCOntactNum = serviceCOntactNum;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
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

    public void setFleetCounterUnit(String fleetCounterUnit) {
        this.fleetCounterUnit = fleetCounterUnit;
    }

    /**
     * Like every setter here, this returns nothing, so values cannot be set in a chained call.
     */
    public void setSerph(String serph) {
        Serph = serph;
    }
}
