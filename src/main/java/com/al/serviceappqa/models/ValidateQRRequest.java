/*
 * Describes a request body of five strings for Gson, each field sent under a JSON key identical to
 * its own name.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateQRRequest {
    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("deviceName")
    private String deviceName;

    @Expose
    @SerializedName("devicePlatform")
    private String devicePlatform;

    /**
     * With Gson's default settings, a field left null is omitted from the output rather than
     * written as null.
     */
    @Expose
    @SerializedName("tokenId")
    private String tokenId;


    @Expose
    @SerializedName("osVersion")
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
