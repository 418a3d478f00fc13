package com.al.serviceappqa.models;

import r4.a_2;
import r4.c_2;

/**
 * Request class for performing reset password
 */
public class ResetPasswordRequest {
    /**
     * Both fields start as null. The setters store any value as given, including null or an empty
     * string, with no checking here.
     */
    @c_2("access_token")
    @a_2
    private String accessToken;
    @c_2("request_key")
    @a_2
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
