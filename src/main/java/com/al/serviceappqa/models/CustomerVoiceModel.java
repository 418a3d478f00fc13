package com.al.serviceappqa.models;

import java.util.HashMap;
import java.util.Map;

import r4.c_2;

public class CustomerVoiceModel {

    /**
     * Each annotation string starts with a capital letter while its field starts lower-case. The
     * I-prefixed getters such as getICustomer follow the annotation spelling.
     */
    @c_2("Awtyp")
    private String awtyp;

    @c_2("Custvoice")
    private String custvoice;

    @c_2("ICustomer")
    private String iCustomer;

    @c_2("IKunnr")
    private String iKunnr;

    @c_2("IMobno")
    private String iMobno;

    @c_2("ISrpid")
    private String iSrpid;

    @c_2("IStatus")
    private String iStatus;

    @c_2("IVehno")
    private String iVehno;

    @c_2("IVhidt")
    private String iVhidt;

    @c_2("Message")
    private String message;

    @c_2("PackageId")
    private String packageId;

    @c_2("Type")
    private String type;

    /**
     * This map is created empty at construction and never replaced, so getAdditionalProperties
     * never returns null. Unlike the fields above, it carries no annotation.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();


    /**
     * Hands out the live map, not a copy. Callers that add or remove entries change this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }


    public String getAwtyp() {
        return awtyp;
    }

    public String getCustvoice() {
        return custvoice;
    }

    public String getICustomer() {
        return iCustomer;
    }

    public String getIKunnr() {
        return iKunnr;
    }

    public String getIMobno() {
        return iMobno;
    }

    public String getISrpid() {
        return iSrpid;
    }

    public String getIStatus() {
        return iStatus;
    }

    public String getIVehno() {
        return iVehno;
    }

    public String getIVhidt() {
        return iVhidt;
    }

    public String getMessage() {
        return message;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getType() {
        return type;
    }

    /**
     * A repeated name overwrites the earlier value. HashMap accepts a null name and null values.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }
    public void setAwtyp(String awtyp) {
        this.awtyp = awtyp;
    }

    public void setCustvoice(String custvoice) {
        this.custvoice = custvoice;
    }

    public void setICustomer(String iCustomer) {
        this.iCustomer = iCustomer;
    }

    public void setIKunnr(String iKunnr) {
        this.iKunnr = iKunnr;
    }

    public void setIMobno(String iMobno) {
        this.iMobno = iMobno;
    }

    public void setISrpid(String iSrpid) {
        this.iSrpid = iSrpid;
    }

    public void setIStatus(String iStatus) {
        this.iStatus = iStatus;
    }

    public void setIVehno(String iVehno) {
        this.iVehno = iVehno;
    }

    public void setIVhidt(String iVhidt) {
        this.iVhidt = iVhidt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
