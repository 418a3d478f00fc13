package com.al.serviceappqa.models;

import r4.a_2;
import r4.c_2;

/**
 * Mutable holder of eight String fields carrying the same annotation pair as PinAuthRequest. Its
 * dealer_code, device_name, device_platform, os_version and pin strings match that class. Setters
 * store values unchecked, and password and pin stay plain Strings.
 */
public class RegistrationRequest {
    /**
     * The field and its accessors keep the underscore (getDealer_code), unlike dealerCode in
     * PinAuthRequest.
     */
    @a_2
    @c_2("dealer_code")
    private String dealer_code;
    @a_2
    @c_2("device_name")
    private String deviceName;
    @a_2
    @c_2("device_platform")
    private String devicePlatform;
    @a_2
    @c_2("imei")
    private String imei;
    @a_2
    @c_2("os_version")
    private String osVersion;
    @a_2
    @c_2("password")
    private String password;
    @a_2
    @c_2("pin")
    private String pin;
    @a_2
    @c_2("username")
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
