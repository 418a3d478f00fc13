/*
 * Plain holder for a name with its VIN, registration and model numbers. The class is
 * package-private, so only code in the models package can create or read it.
 */
package com.al.serviceappqa.models;

class QuoteListModel {
    private String modelNo;
    private String name;
    private String regNo;
    private String vinNo;

    /**
     * Arguments run name, vinNo, regNo, modelNo, which differs from the order the fields are
     * declared in. Callers must match the arguments by position with care.
     */
    public QuoteListModel(String name, String vinNo, String regNo, String modelNo) {
        this.name = name;
        this.vinNo = vinNo;
        this.regNo = regNo;
        this.modelNo = modelNo;
    }

    public String getModelNo() {
        return this.modelNo;
    }

    public String getName() {
        return this.name;
    }

    public String getRegNo() {
        return this.regNo;
    }

    public String getVinNo() {
        return this.vinNo;
    }

    public void setModelNo(String str) {
        this.modelNo = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setRegNo(String str) {
        this.regNo = str;
    }

    public void setVinNo(String str) {
        this.vinNo = str;
    }
}
