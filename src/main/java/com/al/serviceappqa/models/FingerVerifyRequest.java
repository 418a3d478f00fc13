package com.al.serviceappqa.models;

import r4.a_2;
import r4.c_2;

/**
 * Every field carries both a_2 and c_2. Accessor names follow the lowercased field names, not the
 * annotation strings.
 */
public class FingerVerifyRequest {


    @a_2
    @c_2("accessToken")
    private String accesstoken;

    @a_2
    @c_2("authToken")
    private String authtoken;

    @a_2
    @c_2("requestKey")
    private String requestkey;

    @a_2
    @c_2("deviceName")
    private String devicename;

    @a_2
    @c_2("devicePlatform")
    private String deviceplatform;

    /**
     * The annotation string is kept verbatim, spelling included, and the accessor names follow it.
     * Renaming one without the other breaks the match.
     */
    @a_2
    @c_2("osVerion")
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
