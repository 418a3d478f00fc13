/*
 * Holds three strings, backendUserName, backendUserPassword and appcID, with plain get and set
 * pairs and no checks; each getter returns null until its setter runs. With no annotations,
 * field-name mapping would use these exact names as keys.
 */
package com.al.serviceappqa.models;

public class DMSMPRegistrationInfo {

    private String backendUserName;
    private String backendUserPassword;

    private String appcID;

    public String getAppcID() {
        return appcID;
    }

    public String getBackendUserName() {
        return backendUserName;
    }

    public String getBackendUserPassword() {
        return backendUserPassword;
    }

    public void setAppcID(String appcID) {
        this.appcID = appcID;
    }

    public void setBackendUserName(String backendUserName) {
        this.backendUserName = backendUserName;
    }

    public void setBackendUserPassword(String backendUserPassword) {
        this.backendUserPassword = backendUserPassword;
    }
}
