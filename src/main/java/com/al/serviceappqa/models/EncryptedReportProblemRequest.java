package com.al.serviceappqa.models;

import r4.c_2;

public class EncryptedReportProblemRequest {

    @c_2("IN_DATA")
    private String inData;

    public String getInData() {
        return inData;
    }

    /**
     * Stores the string as given; nothing in this class transforms it.
     */
    public void setInData(String inData) {
        this.inData = inData;
    }

}
