/*
 * Maps one JSON item onto String fields via Gson; each field is filled from the exact key in its
 * annotation and exposed by a getter and setter, with no logic between fields.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class JobTypeLov {

    /**
     * The keys jobnumber and jobtypedesc are lower case while the rest are capitalized; Gson
     * matches keys case-sensitively, so a Jobnumber key would leave this null.
     */
    @SerializedName("jobnumber")
    private String jobnumber;

    @SerializedName("Ordertype")
    private String Ordertype;

    @SerializedName("jobtypedesc")
    private String jobtypedesc;

    @SerializedName("Description")
    private String Description;

    /**
     * Jobtype and jobtypedesc are distinct keys and fields, so getJobtype and getJobtypedesc
     * return different values.
     */
    @SerializedName("Jobtype")
    private String Jobtype;

    @SerializedName("Type")
    private String Type;

    @SerializedName("Claim")
    private String Claim;

    /**
     * Reads Land, which is declared below its accessors; placement does not affect the Gson
     * mapping.
     */
    public String getLand() {
        return Land;
    }

    public void setLand(String land) {
        Land = land;
    }

    @SerializedName("Land")
    private String Land;
    @SerializedName("Message")
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }


    public String getJobtype() {
        return Jobtype;
    }

    public void setJobtype(String jobtype) {
        Jobtype = jobtype;
    }

    public String getOrdertype() {
        return Ordertype;
    }

    public void setOrdertype(String ordertype) {
        Ordertype = ordertype;
    }

    public String getJobtypedesc() {
        return jobtypedesc;
    }

    public void setJobtypedesc(String jobtypedesc) {
        this.jobtypedesc = jobtypedesc;
    }


    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getClaim() {
        return Claim;
    }

    public void setClaim(String claim) {
        Claim = claim;
    }
}
