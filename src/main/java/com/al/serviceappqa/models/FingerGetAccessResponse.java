package com.al.serviceappqa.models;

import r4.a_2;
import r4.c_2;

/**
 * Every field carries both a_2 and c_2. Annotation strings differ in case or form from the field
 * names.
 */
public class FingerGetAccessResponse {


    @a_2
    @c_2("isRegistered")
    private boolean isregistered;

    @a_2
    @c_2("request_key")
    private String requestKey;

    @a_2
    @c_2("access_key")
    private String accessKey;

    @a_2
    @c_2("Status")
    private String status;

    @a_2
    @c_2("Message")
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
