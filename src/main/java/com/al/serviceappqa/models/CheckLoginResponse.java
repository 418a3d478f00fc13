package com.al.serviceappqa.models;

import r4.a_2;
import r4.c_2;

/**
 * The Message and Status setters work without this. only because each parameter differs from its
 * field in case.
 */
public class CheckLoginResponse {

    @a_2
    @c_2("Message")
    private String Message;


    @a_2
    @c_2("Status")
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

    @a_2
    @c_2("url")
    private String url;
}
