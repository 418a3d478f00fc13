package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request class for performing reset password
 */
public class ResetPasswordRequest {
    /**
     * Both fields start as null. The setters store any value as given, including null or an empty
     * string, with no checking here.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("request_key")
    @Expose
    private String requestKey;

    /**
     * @return
     *     Returns string data for access_token in service request.
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @return
     *     Returns string data for request_key in service request.
     */
    public String getRequestKey() {
        return requestKey;
    }

    /**
     * @param accessToken
     *     To set string data for access_token in service request.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * @param requestKey
     *     To set string data for request_key in service request.
     */
    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }
}
