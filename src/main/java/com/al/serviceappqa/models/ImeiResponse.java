package com.al.serviceappqa.models;

import r4.a_2;
import r4.c_2;

/**
 * These fields are public, so callers can bypass the accessors. isRegistered is false until it is
 * set.
 */
public class ImeiResponse
{
    @c_2("Status")
    public String Status;

    @c_2("Message")
    public String Message;

    @c_2("isRegistered")
    public boolean isRegistered;

    @c_2("access_key")
    public String access_key;

    @c_2("request_key")
    public String request_key;

    public String getStatus() {
        return Status;
    }
    public String getMessage() {
        return Message;
    }
    /**
     * This method shares its name with the boolean field, which Java allows because one is a
     * method.
     */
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
     * The key "url" differs from the field name appURL.
     */
    @a_2
    @c_2("url")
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
