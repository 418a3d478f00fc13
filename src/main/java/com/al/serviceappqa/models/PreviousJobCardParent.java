/*
 * Holds the header values of a previous job card (branch name, date, fleet counter unit, header
 * customer voice, kmsID and rjcID) together with a boolean expand flag. It is a plain mutable bean
 * with no annotations or logic, and PreviousJobCardGroup uses it as the parent half of each pair.
 */
package com.al.serviceappqa.models;

public class PreviousJobCardParent {
    private String branchName;
    private String date;
    /**
     * Starts false and is distinct from PreviousJobCardGroup's own flag, so the two can hold
     * different values.
     */
    private boolean expandIndecator = false;
    private String fleetCounterUnit;
    private String headerCustVoice;
    private String kmsID;
    private String rjcID;

    public String getBranchName() {
        return this.branchName;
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

    public String getKmsID() {
        return this.kmsID;
    }

    public String getRjcID() {
        return this.rjcID;
    }

    public boolean isExpandIndecator() {
        return this.expandIndecator;
    }

    public void setBranchName(String str) {
        this.branchName = str;
    }

    public void setDate(String str) {
        this.date = str;
    }

    public void setExpandIndecator(boolean expandIndecator) {
        this.expandIndecator = expandIndecator;
    }

    public void setFleetCounterUnit(String str) {
        this.fleetCounterUnit = str;
    }

    public void setHeaderCustVoice(String str) {
        this.headerCustVoice = str;
    }

    public void setKmsID(String str) {
        this.kmsID = str;
    }

    public void setRjcID(String str) {
        this.rjcID = str;
    }
}
