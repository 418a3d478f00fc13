/*
 * Holds nineteen String values, created either empty or through a constructor that takes all of
 * them, and orders instances by their date string through Comparable. Only code in the same
 * package can use the class, since it has no public modifier. The date can be written through
 * setDate but has no public getter; it is read only inside compareTo.
 */
package com.al.serviceappqa.models;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java derives one from the class's
 * structure; changing its fields, interfaces or non-private methods can change that value and make
 * previously serialized instances unreadable.
 */
class VICreateFromBookingModel
        implements Serializable, Comparable<VICreateFromBookingModel> {
    private String Viewno;
    private String address;
    private String chasisNo;
    private String customerCode;
    private String dealerOutlet;
    private String date;
    private String driverName;
    private String driverNumber;
    private String engineNo;
    private String hours;
    private String kilometers;
    private String modelNo;
    private String name;
    private String phoneNumber;
    private String regNo;
    private String reportingDate;
    private String reportingTime;
    private String saleOrg;
    private String time;

    public VICreateFromBookingModel() {
    }
    /**
     * The parameter order is not the field order; every parameter is a String, so two swapped
     * arguments compile without error and are stored in each other's fields.
     */
    public VICreateFromBookingModel(String name, String Viewno, String regNo, String modelNo, String date, String time, String engineNo, String chasisNo, String customerCode, String phoneNumber, String address, String reportingDate, String reportingTime, String kilometers, String hours, String driverName, String driverNumber, String saleOrg, String dealerOutlet) {
        this.name = name;
        this.Viewno = Viewno;
        this.regNo = regNo;
        this.modelNo = modelNo;
        this.date = date;
        this.time = time;
        this.engineNo = engineNo;
        this.chasisNo = chasisNo;
        this.customerCode = customerCode;
        this.phoneNumber = phoneNumber;
        this.address = address;
        this.reportingDate = reportingDate;
        this.reportingTime = reportingTime;
        this.kilometers = kilometers;
        this.hours = hours;
        this.driverName = driverName;
        this.driverNumber = driverNumber;
        this.saleOrg = saleOrg;
        this.dealerOutlet = dealerOutlet;
    }


    /**
     * Private, yet compareTo may call it on the other instance because Java grants private access
     * per class, not per object.
     */
    private String getDate() {
        return this.date;
    }

    /**
     * Compares the raw date strings with String.compareTo, so order goes character by character,
     * not by calendar: "10" sorts before "9" because '1' comes before '9'. A null date on either
     * side throws NullPointerException, so every instance needs a date before sorting. Two
     * instances with equal date strings return 0 while equals is still object identity, so a
     * TreeSet or TreeMap of these keeps only one of them.
     */
    @Override
    public int compareTo(VICreateFromBookingModel model) {
        return getDate().compareTo(model.getDate());
    }

    public String getAddress() {
        return this.address;
    }

    public String getChasisNo() {
        return this.chasisNo;
    }

    public String getCustomerCode() {
        return this.customerCode;
    }

    public String getDealerOutlet() {
        return this.dealerOutlet;
    }

    public String getDriverName() {
        return this.driverName;
    }

    public String getDriverNumber() {
        return this.driverNumber;
    }

    public String getEngineNo() {
        return this.engineNo;
    }

    public String getHours() {
        return this.hours;
    }

    public String getKilometers() {
        return this.kilometers;
    }

    public String getModelNo() {
        return this.modelNo;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getRegNo() {
        return this.regNo;
    }

    public String getReportingDate() {
        return this.reportingDate;
    }

    public String getReportingTime() {
        return this.reportingTime;
    }

    public String getSaleOrg() {
        return this.saleOrg;
    }

    public String getTime() {
        return this.time;
    }

    public String getViewno() {
        return this.Viewno;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChasisNo(String chasisNo) {
        this.chasisNo = chasisNo;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * The only writer of date after construction; the value set here decides sort order.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setDealerOutlet(String dealerOutlet) {
        this.dealerOutlet = dealerOutlet;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setKilometers(String kilometers) {
        this.kilometers = kilometers;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setReportingDate(String reportingDate) {
        this.reportingDate = reportingDate;
    }

    public void setReportingTime(String reportingTime) {
        this.reportingTime = reportingTime;
    }

    public void setSaleOrg(String saleOrg) {
        this.saleOrg = saleOrg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setViewno(String Viewno) {
        this.Viewno = Viewno;
    }
}
