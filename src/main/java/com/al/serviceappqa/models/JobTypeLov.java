package com.al.serviceappqa.models;

import r4.c_2;

/**
 * One job type entry. Every field is a String that stays null until set, so any of them may be
 * absent when read.
 */
public class JobTypeLov {

    @c_2("jobnumber")
    private String jobnumber;

    @c_2("Ordertype")
    private String Ordertype;

    /**
     * jobtypedesc and Description are separate fields with separate accessors; setting one leaves
     * the other unchanged.
     */
    @c_2("jobtypedesc")
    private String jobtypedesc;

    @c_2("Description")
    private String Description;

    /**
     * Jobtype, Type and jobnumber are likewise independent values, each with its own accessor
     * pair.
     */
    @c_2("Jobtype")
    private String Jobtype;

    @c_2("Type")
    private String Type;

    @c_2("Claim")
    private String Claim;

    public String getLand() {
        return Land;
    }

    public void setLand(String land) {
        Land = land;
    }

    /**
     * Declared after its accessors; the order has no effect on getLand and setLand.
     */
    @c_2("Land")
    private String Land;
    @c_2("Message")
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
