/*
 * Holds a Message and Status pair. With no annotations, a default Gson reads them from the
 * case-sensitive keys "Message" and "Status".
 */
package com.al.serviceappqa.models;

public class ForgotPinResponse {
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
