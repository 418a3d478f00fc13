/*
 * Has no setters, so both fields are filled only by Gson reflection from the keys Status and
 * Message.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @Expose
    @SerializedName("Status")
    private Error error;

    @Expose
    @SerializedName("Message")
    private String message;

    public Error getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
