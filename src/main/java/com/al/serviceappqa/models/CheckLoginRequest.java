package com.al.serviceappqa.models;

import r4.a_2;
import r4.c_2;

/**
 * deviceId and tokenId are both null after the no-argument constructor until their setters run.
 */
public class CheckLoginRequest {

    @a_2
    @c_2("deviceId")
    private String deviceId;
    @a_2
    @c_2("tokenId")
    private String tokenId;

    public CheckLoginRequest()
    {}

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }



}
