/*
 * Groups four strings, set together by the constructor and changeable through setters. The class
 * has no public modifier, so only code in the com.al.serviceappqa.models package can refer to it.
 * Constructor arguments are taken by position (custid, vinno, regNo, modelno), so swapped
 * arguments compile without error.
 */
package com.al.serviceappqa.models;

class VistatementModel {
    private String custId;
    private String vinNo;
    private String regNo;
    private String modelNo;

    public VistatementModel(String custid, String vinno, String regNo, String modelno) {
        this.custId = custid;
        this.vinNo = vinno;
        this.regNo = regNo;
        this.modelNo = modelno;
    }

    public String getCustId() {
        return custId;
    }

    public String getModelNo() {
        return modelNo;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }
}
