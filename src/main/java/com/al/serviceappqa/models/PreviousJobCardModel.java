/*
 * Flat record that carries in one object the same header values as PreviousJobCardParent (branch
 * name, date, fleet counter unit, header customer voice, kmsID, rjcID) and the same line values as
 * PreviousJobCardChild (customer voice, items, material number, quantity). It has no expand flag
 * and no link to those classes, so any copying between them is left to callers. Every value is a
 * String with no default.
 */
package com.al.serviceappqa.models;

public class PreviousJobCardModel {
    /**
     * The field is capitalised, unlike the matching field in PreviousJobCardParent; only the
     * getter and setter names match.
     */
    private String BranchName;
    private String customerVoice;
    private String date;
    private String fleetCounterUnit;
    private String headerCustVoice;
    private String items;
    private String kmsID;
    private String materialNumber;
    private String quantity;
    private String rjcID;

    public PreviousJobCardModel() {
    }

    /**
     * Arguments go in the order rjcID, date, kmsID, and every other field stays null until it is
     * set.
     */
    public PreviousJobCardModel(String rjcID, String date, String kmsID) {
        this.rjcID = rjcID;
        this.date = date;
        this.kmsID = kmsID;
    }

    public String getBranchName() {
        return this.BranchName;
    }

    public String getCustomerVoice() {
        return this.customerVoice;
    }

    public String getDate() {
        return this.date;
    }

    public String getFleetCounterUnit() {
        return this.fleetCounterUnit;
    }

    public String getHeaderCustVoice() {
        return this.headerCustVoice;
    }

    public String getItems() {
        return this.items;
    }

    public String getKmsID() {
        return this.kmsID;
    }

    public String getMaterialNumber() {
        return this.materialNumber;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public String getRjcID() {
        return this.rjcID;
    }

    public void setBranchName(String str) {
        this.BranchName = str;
    }

    public void setCustomerVoice(String str) {
        this.customerVoice = str;
    }

    public void setDate(String str) {
        this.date = str;
    }

    public void setFleetCounterUnit(String str) {
        this.fleetCounterUnit = str;
    }

    public void setHeaderCustVoice(String str) {
        this.headerCustVoice = str;
    }

    public void setItems(String str) {
        this.items = str;
    }

    public void setKmsID(String str) {
        this.kmsID = str;
    }

    public void setMaterialNumber(String str) {
        this.materialNumber = str;
    }

    public void setQuantity(String str) {
        this.quantity = str;
    }

    public void setRjcID(String str) {
        this.rjcID = str;
    }
}
