package com.al.serviceappqa.models;

import r4.a_2;
import r4.c_2;

public class ValidateQRRequest {
    @a_2
    @c_2("deviceId")
    private String deviceId;

    @a_2
    @c_2("deviceName")
    private String deviceName;

    @a_2
    @c_2("devicePlatform")
    private String devicePlatform;

    @a_2
    @c_2("tokenId")
    private String tokenId;


    @a_2
    @c_2("osVersion")
    private String osVersion;


    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDevicePlatform() {
        return this.devicePlatform;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public String getTokenId() {
        return this.tokenId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
