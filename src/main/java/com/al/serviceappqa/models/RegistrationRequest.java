/*
 * Carries the fields of a device registration request: dealer code, device name and platform,
 * IMEI, OS version, username, password and PIN. Gson maps each field to the snake_case key in its
 * @SerializedName. Every field carries @Expose, so none is dropped by a Gson instance that skips
 * unexposed fields. Values are stored exactly as set, and unset fields stay null.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {
    /**
     * Unlike the other fields, dealer_code keeps the snake_case spelling in the field name and in
     * getDealer_code and setDealer_code.
     */
    @Expose
    @SerializedName("dealer_code")
    private String dealer_code;
    @Expose
    @SerializedName("device_name")
    private String deviceName;
    @Expose
    @SerializedName("device_platform")
    private String devicePlatform;
    @Expose
    @SerializedName("imei")
    private String imei;
    @Expose
    @SerializedName("os_version")
    private String osVersion;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("pin")
    private String pin;
    /**
     * The Java field is userName, but the JSON key is "username", all in lower case.
     */
    @Expose
    @SerializedName("username")
    private String userName;

    public String getDealer_code() {
        return this.dealer_code;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDevicePlatform() {
        return this.devicePlatform;
    }

    public String getImei() {
        return this.imei;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPin() {
        return this.pin;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setDealer_code(String str) {
        this.dealer_code = str;
    }

    public void setDeviceName(String str) {
        this.deviceName = str;
    }

    public void setDevicePlatform(String str) {
        this.devicePlatform = str;
    }

    public void setImei(String str) {
        this.imei = str;
    }

    public void setOsVersion(String str) {
        this.osVersion = str;
    }

    public void setPassword(String str) {
        this.password = str;
    }

    public void setPin(String str) {
        this.pin = str;
    }

    public void setUserName(String str) {
        this.userName = str;
    }
}
