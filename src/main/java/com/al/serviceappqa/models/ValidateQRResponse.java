/*
 * Receives a three-field JSON reply through Gson, filled by field reflection and read back through
 * getters.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateQRResponse {
    /**
     * Keys match case-sensitively, so a reply spelling "status" or "message" in lower case leaves
     * Status or Message null.
     */
    @Expose
    @SerializedName("Status")
    private String Status;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("Message")
    private String Message;


    public String getMessage() {
        return this.Message;
    }

    public String getStatus() {
        return this.Status;
    }

    public String getUrl() {
        return this.url;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
