/*
 * Carries nineteen String values, set either all at once by the full constructor or one by one
 * through setters after the no-argument constructor. Implementing Serializable lets an instance go
 * through Java serialization, which works here because every field is a String. Comparable orders
 * instances by their date string alone.
 */
package com.al.serviceappqa.models;

import java.io.Serializable;

/**
 * Sorting and sorted collections use compareTo, so two instances with equal date strings rank as
 * equal even when other fields differ; a TreeSet would keep only one of them.
 */
public class VehicleInwardModel implements Serializable,Comparable<VehicleInwardModel> {
    /**
     * Set by the constructor's second argument, not its first.
     */
    private String Viewno;

    public String getViewno() {
        return Viewno;
    }

    public void setViewno(String viewno) {
        Viewno = viewno;
    }

    private String name;
    private String regNo;
    private String modelNo;
    private String date;
    private String time;
    private String engineNo;
    private String chasisNo;
    private String customerCode;
    private String phoneNumber;
    private String address;
    private String reportingDate;
    private String reportingTime;
    private String kilometers;
    private String hours;
    private String driverName;
    private String driverNumber;
    private String saleOrg;
    private String dealerOutlet;

    /**
     * Leaves every field null, so compareTo throws until setDate has been called on both instances
     * being compared.
     */
    public VehicleInwardModel(){}

    /**
     * All arguments are Strings matched by position, so a different order still compiles and
     * silently stores values in the wrong fields. Note that viewno comes after name, and hours
     * follows kilometers.
     */
    public VehicleInwardModel(String name, String viewno, String regNo, String modelNo, String date, String time, String engineNo, String chasisNo,
                              String customerCode, String phoneNumber, String address, String reportingDate,
                              String reportingTime, String kilometers, String hours,String driverName, String driverNumber, String saleOrg, String dealerOutlet) {
        this.name = name;
        this.Viewno=viewno;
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
        this.driverName = driverName;
        this.driverNumber = driverNumber;
        this.hours = hours;
        this.saleOrg = saleOrg;
        this.dealerOutlet = dealerOutlet;
    }

    /**
     * Private, so outside code can set the date through setDate but sees it only through ordering.
     */
    private String getDate() {
        return this.date;
    }

    /**
     * Compares the date strings character by character with String.compareTo, so the order follows
     * time only when every part is fixed-width and written most significant first. For example,
     * "9" sorts after "10" because '9' is greater than '1'. A null date on either side throws
     * NullPointerException.
     */
    @Override
    public int compareTo(VehicleInwardModel vehicleInwardModel) {
        return this.getDate().compareTo(vehicleInwardModel.getDate());
    }

    public String getAddress() {
        return address;
    }

    public String getChasisNo() {
        return chasisNo;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getDealerOutlet() {
        return dealerOutlet;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getHours() {
        return hours;
    }

    public String getKilometers() {
        return kilometers;
    }

    public String getModelNo() {
        return modelNo;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getReportingDate() {
        return reportingDate;
    }

    public String getReportingTime() {
        return reportingTime;
    }

    public String getSaleOrg() {
        return saleOrg;
    }

    public String getTime() {
        return time;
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
     * The only way to change the sort key after construction; changing it while the instance sits
     * in a sorted collection leaves that collection out of order.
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
}
