/*
 * Plain holder for a header, a customer-voice text and two lists. Both lists start null, and the
 * setters store the caller's list objects directly, so changes made through either reference show
 * in both.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

public class RenraVexCreateNewModel {

    private String header;
    private String customerVoice;

    /**
     * Public, so callers can also read or replace it without the accessors.
     */
    public ArrayList<SubList> subListArrayList;

    private ArrayList<String> jobNumberLovList;

    public ArrayList<SubList> getSubListArrayList() {
        return subListArrayList;
    }

    public String getCustomerVoice() {
        return customerVoice;
    }

    public String getHeader() {
        return header;
    }

    public ArrayList<String> getJobNumberLovList() {
        return jobNumberLovList;
    }

    public void setCustomerVoice(String customerVoice) {
        this.customerVoice = customerVoice;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setJobNumberLovList(ArrayList<String> jobNumberLovList) {
        this.jobNumberLovList = jobNumberLovList;
    }

    public void setSubListArrayList(ArrayList<SubList> subListArrayList) {
        this.subListArrayList = subListArrayList;
    }
}
