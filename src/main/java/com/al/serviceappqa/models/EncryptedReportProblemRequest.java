/*
 * Carries one string under JSON key IN_DATA; setInData stores the text as given, and no encoding
 * or encryption happens here.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class EncryptedReportProblemRequest {

    @SerializedName("IN_DATA")
    private String inData;

    public String getInData() {
        return inData;
    }

    public void setInData(String inData) {
        this.inData = inData;
    }

}
