package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request of the forgot-PIN call. It names the device the same way as PinAuthRequest does.
 */
public class ForgotPinRequest {
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("request_key")
    private String requestKey;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }
}
