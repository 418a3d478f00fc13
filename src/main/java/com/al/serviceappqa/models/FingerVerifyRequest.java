/*
 * Carries the values for a verify call: access token, auth token, request key, device name, device
 * platform and OS version. Each is written under the camelCase key in its annotation. All fields
 * carry @Expose, so a Gson built to include only exposed fields still writes every one. A default
 * Gson drops fields left null from the JSON instead of sending them as null.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FingerVerifyRequest {


    @Expose
    @SerializedName("accessToken")
    private String accesstoken;

    @Expose
    @SerializedName("authToken")
    private String authtoken;

    @Expose
    @SerializedName("requestKey")
    private String requestkey;

    @Expose
    @SerializedName("deviceName")
    private String devicename;

    @Expose
    @SerializedName("devicePlatform")
    private String deviceplatform;

    /**
     * The key is spelled "osVerion" exactly as in the annotation; changing that string changes the
     * key the receiver gets.
     */
    @Expose
    @SerializedName("osVerion")
    private String osverion;

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public String getAuthtoken() {
        return authtoken;
    }

    public void setAuthtoken(String authtoken) {
        this.authtoken = authtoken;
    }

    public String getRequestkey() {
        return requestkey;
    }

    public void setRequestkey(String requestkey) {
        this.requestkey = requestkey;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getDeviceplatform() {
        return deviceplatform;
    }

    public void setDeviceplatform(String deviceplatform) {
        this.deviceplatform = deviceplatform;
    }

    public String getOsverion() {
        return osverion;
    }

    public void setOsverion(String osverion) {
        this.osverion = osverion;
    }


}
