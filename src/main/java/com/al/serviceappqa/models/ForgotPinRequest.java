package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request of the forgot-PIN call. It names the device the same way as PinAuthRequest does.
 */
public class ForgotPinRequest {
    @Expose
    @SerializedName("request_key")
    private String requestKey;

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }
}
