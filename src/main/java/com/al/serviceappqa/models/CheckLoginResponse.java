/*
 * Login-check reply read by Gson from keys Message, Status and url into three Strings, each left
 * null when its key is missing.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckLoginResponse {

    @Expose
    @SerializedName("Message")
    private String Message;


    @Expose
    @SerializedName("Status")
    private String Status;


    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared after the accessors, which Gson ignores since it binds by annotation, not position;
     * the key is lowercase "url", unlike the capitalised Message and Status.
     */
    @Expose
    @SerializedName("url")
    private String url;
}
