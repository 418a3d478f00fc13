/*
 * Reads a reply holding a registered flag, a request key, an access key, and a Status and Message
 * pair, each bound to the key in its annotation, for example "request_key" to requestKey. Every
 * field carries @Expose, so all of them are read the same way whether or not the Gson instance is
 * limited to exposed fields.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FingerGetAccessResponse {


    /**
     * If the "isRegistered" key is missing, this primitive stays false, so to callers an absent
     * value looks the same as an explicit false.
     */
    @Expose
    @SerializedName("isRegistered")
    private boolean isregistered;

    @Expose
    @SerializedName("request_key")
    private String requestKey;

    @Expose
    @SerializedName("access_key")
    private String accessKey;

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    public boolean getIsregistered() {
        return isregistered;
    }

    public void setIsregistered(boolean isregistered) {
        this.isregistered = isregistered;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
