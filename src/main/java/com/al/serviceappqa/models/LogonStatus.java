/*
 * Pairs an appId with a boolean status that defaults to false until set; the getter is named
 * getStatus, not isStatus.
 */
package com.al.serviceappqa.models;

public class LogonStatus {
    private String appId;
    private boolean status;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
