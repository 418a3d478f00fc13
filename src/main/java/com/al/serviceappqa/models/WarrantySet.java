/*
 * Maps one element of a JSON results array onto String fields, each bound to its @SerializedName
 * key. WarrantySetD holds a list of these under "results", and WarrantySetRoot wraps that list
 * under "d". Gson assigns the fields directly by reflection when parsing, so the values returned
 * by the getters come from the JSON keys and not from any setter.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so numeric-looking values such as Errorcode or Severity keep their
 * exact text, including leading zeros such as "007".
 */
public class WarrantySet {

    @SerializedName("Wcgrp")
    private String Wcgrp;
    @SerializedName("Errorcode")
    private String Errorcode;
    @SerializedName("Errorname")
    private String Errorname;
    @SerializedName("Flag")
    private String Flag;
    @SerializedName("IMileageUom")
    private String IMileageUom;
    @SerializedName("IVhvin")
    private String IVhvin;
    /**
     * Message, Type and Flag share names with fields of VehicleHistory, but each class is filled
     * from its own JSON.
     */
    @SerializedName("Message")
    private String Message;
    @SerializedName("Reason")
    private String Reason;
    @SerializedName("Severity")
    private String Severity;
    @SerializedName("Severityname")
    private String Severityname;
    @SerializedName("Type")
    private String Type;
    @SerializedName("Url")
    private String Url;
    @SerializedName("Wcaty")
    private String Wcaty;
    @SerializedName("Ctype")
    private String Ctype;

    /**
     * Returns what Gson read from "Zcompnumber", or null when the key was absent; the field is
     * declared below its accessors, which has no effect on parsing.
     */
    public String getZcompnumber() {
        return Zcompnumber;
    }

    public void setZcompnumber(String zcompnumber) {
    }

    @SerializedName("Zcompnumber")
    private String Zcompnumber;

    public String getWcgrp() {
        return Wcgrp;
    }

    public String getErrorcode() {
        return Errorcode;
    }

    public String getErrorname() {
        return Errorname;
    }

    public String getFlag() {
        return Flag;
    }

    public String getIMileageUom() {
        return IMileageUom;
    }

    public String getIVhvin() {
        return IVhvin;
    }

    public String getMessage() {
        return Message;
    }

    public String getReason() {
        return Reason;
    }

    public String getSeverity() {
        return Severity;
    }

    public String getSeverityname() {
        return Severityname;
    }

    public String getType() {
        return Type;
    }

    public String getUrl() {
        return Url;
    }

    public String getWcaty() {
        return Wcaty;
    }

    public String getCtype() {
        return Ctype;
    }


    public void setWcgrp(String wcgrp) {
        Wcgrp = wcgrp;
    }

    public void setErrorcode(String errorcode) {
    }

    public void setErrorname(String errorname) {
    }

    public void setFlag(String flag) {
    }

    public void setIMileageUom(String IMileageUom) {
        this.IMileageUom = IMileageUom;
    }

    public void setIVhvin(String IVhvin) {
        this.IVhvin = IVhvin;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setReason(String reason) {
    }

    public void setSeverity(String severity) {
    }

    public void setSeverityname(String severityname) {
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUrl(String url) {
    }

    public void setWcaty(String wcaty) {
        Wcaty = wcaty;
    }

    public void setCtype(String ctype) {
        Ctype = ctype;
    }
}
