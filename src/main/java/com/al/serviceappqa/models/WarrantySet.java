package com.al.serviceappqa.models;

import r4.c_2;

/**
 * One warranty result row. Every field carries a c_2 key equal to its name. "Flag", "Message",
 * "Type" and "Ctype" are also keys in VehicleHistory, and Wcaty, Wcgrp and Ctype match the names
 * in WarrantyDetails.
 */
public class WarrantySet {

    @c_2("Wcgrp")
    private String Wcgrp;
    @c_2("Errorcode")
    private String Errorcode;
    @c_2("Errorname")
    private String Errorname;
    @c_2("Flag")
    private String Flag;
    @c_2("IMileageUom")
    private String IMileageUom;
    @c_2("IVhvin")
    private String IVhvin;
    @c_2("Message")
    private String Message;
    @c_2("Reason")
    private String Reason;
    @c_2("Severity")
    private String Severity;
    @c_2("Severityname")
    private String Severityname;
    @c_2("Type")
    private String Type;
    @c_2("Url")
    private String Url;
    @c_2("Wcaty")
    private String Wcaty;
    @c_2("Ctype")
    private String Ctype;

    /**
     * Reads Zcompnumber, which is declared just below and tied to the "Zcompnumber" key.
     */
    public String getZcompnumber() {
        return Zcompnumber;
    }

    public void setZcompnumber(String zcompnumber) {
    }

    @c_2("Zcompnumber")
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
