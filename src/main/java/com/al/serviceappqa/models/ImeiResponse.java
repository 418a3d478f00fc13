/*
 * Response model whose JSON keys bind to fields by @SerializedName. The snake_case keys access_key
 * and request_key are read through getAccessKey and getRequestKey, and the url key lands in
 * appURL.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImeiResponse
{
    @SerializedName("Status")
    public String Status;

    @SerializedName("Message")
    public String Message;

    /**
     * This is a primitive boolean, so a response without isRegistered reads as false rather than
     * null.
     */
    @SerializedName("isRegistered")
    public boolean isRegistered;

    @SerializedName("access_key")
    public String access_key;

    @SerializedName("request_key")
    public String request_key;

    public String getStatus() {
        return Status;
    }
    public String getMessage() {
        return Message;
    }
    public boolean isRegistered() {
        return isRegistered;
    }
    public String getRequestKey()
    {
        return request_key;
    }
    public String getAccessKey() {
        return access_key;
    }
    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Declared between the setters, but field position has no effect on mapping, which goes by the
     * url key alone.
     */
    @Expose
    @SerializedName("url")
    private String appURL;

    public void setMessage(String message) {
        Message = message;
    }

    public void setRegistered(boolean registered) {
        isRegistered = registered;
    }

    public void setAccessKey(String access_key) {
        this.access_key = access_key;
    }

    public void setRequestKey(String request_key) {
        this.request_key = request_key;
    }

    public String getAppURL() {
        return appURL;
    }

    public void setAppURL(String appURL) {
        this.appURL = appURL;
    }
}
