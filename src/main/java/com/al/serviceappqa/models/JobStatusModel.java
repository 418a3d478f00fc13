/*
 * Plain holder of four Strings, set through the constructor and changeable through setters, with
 * no Gson mapping.
 */
package com.al.serviceappqa.models;

public class JobStatusModel {
    private String custName;
    private String phoneNumber;
    private String rjcId;
    private String regNo;

    /**
     * The argument order is name, rjcId, phone, regNo, which differs from the field order, so a
     * caller passing the phone second would swap phone and rjcId silently.
     */
    public JobStatusModel(String custName, String rjcId, String phoneNumber, String regNo) {
        this.custName = custName;
        this.rjcId = rjcId;
        this.phoneNumber = phoneNumber;
        this.regNo = regNo;
    }

    public String getCustName() {
        return custName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getRjcId() {
        return rjcId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setRjcId(String rjcId) {
        this.rjcId = rjcId;
    }
}
