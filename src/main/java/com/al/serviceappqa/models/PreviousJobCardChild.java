/*
 * Plain mutable holder for one job card line: customer voice, item text, material number, quantity
 * and an rjcID. It has no serialization annotations and no logic, and every value is a String, so
 * quantity is kept as text and any numeric parsing is left to callers.
 */
package com.al.serviceappqa.models;

public class PreviousJobCardChild {
    private String customerVoice;
    private String items;
    private String materialNumber;
    private String quantity;
    private String rjcID;

    public String getCustomerVoice() {
        return this.customerVoice;
    }

    public String getItems() {
        return this.items;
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

    public void setCustomerVoice(String str) {
        this.customerVoice = str;
    }

    public void setItems(String str) {
        this.items = str;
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
