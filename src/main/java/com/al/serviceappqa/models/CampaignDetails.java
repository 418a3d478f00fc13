/*
 * Holds two Strings, Reason and Zcompnumber, through plain accessors; with no @SerializedName, a
 * default Gson would use the field names as written as JSON keys.
 */
package com.al.serviceappqa.models;

public class CampaignDetails {

    private String Reason;
    private String Zcompnumber;

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public String getZcompnumber() {
        return Zcompnumber;
    }

    public void setZcompnumber(String Zcompnumber) {
        this.Zcompnumber = Zcompnumber;
    }
}
