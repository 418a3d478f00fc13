package com.al.serviceappqa.models;

import r4.a_2;
import r4.c_2;

/**
 * "Status" and "Message" are capitalised while "url" is lowercase. Keep each key's exact case when
 * editing.
 */
public class ValidateQRResponse {
    @a_2
    @c_2("Status")
    private String Status;

    @a_2
    @c_2("url")
    private String url;

    @a_2
    @c_2("Message")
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
