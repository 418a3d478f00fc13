/*
 * Holds the fields of a PIN authentication request (access token, dealer code, device name and
 * platform, OS version, PIN and request key) as a mutable bean that Gson maps to the snake_case
 * JSON keys named in each @SerializedName. Callers fill it through the setters before it is
 * serialized. Nothing is validated or defaulted, so any field left unset stays null.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinAuthRequest {
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("dealer_code")
    private String dealerCode;
    @Expose
    @SerializedName("device_name")
    private String deviceName;
    @Expose
    @SerializedName("device_platform")
    private String devicePlatform;
    @Expose
    @SerializedName("os_version")
    private String osVersion;
    @Expose
    @SerializedName("pin")
    private String pin;
    @Expose
    @SerializedName("request_key")
    private String requestKey;

    public String getAccessToken() {
        return accessToken;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevicePlatform() {
        return devicePlatform;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPin() {
        return pin;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setAccessToken(String str) {
        this.accessToken = str;
    }

    public void setDealerCode(String str) {
        this.dealerCode = str;
    }

    public void setDeviceName(String str) {
        this.deviceName = str;
    }

    public void setDevicePlatform(String str) {
        this.devicePlatform = str;
    }

    public void setOsVersion(String str) {
        this.osVersion = str;
    }

    /**
     * The PIN is stored exactly as given, with no trimming or format check here.
     */
    public void setPin(String str) {
        this.pin = str;
    }

    public void setRequestKey(String str) {
        this.requestKey = str;
    }
}
