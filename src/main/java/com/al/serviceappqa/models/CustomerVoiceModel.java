/*
 * Maps one JSON object to twelve string fields through @SerializedName, so wire keys such as
 * IKunnr and Custvoice stay fixed even if a field is renamed, plus a name-to-value map filled only
 * by setAdditionalProperty. Gson builds instances through the implicit no-arg constructor and
 * writes fields by reflection, bypassing the setters, so logic added to a setter will not run on
 * parsed data.
 */
package com.al.serviceappqa.models;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class CustomerVoiceModel {

    /**
     * Each field name differs from its wire key only in the case of the first letter; the
     * annotation, not the field name, decides the key.
     */
    @SerializedName("Awtyp")
    private String awtyp;

    @SerializedName("Custvoice")
    private String custvoice;

    @SerializedName("ICustomer")
    private String iCustomer;

    @SerializedName("IKunnr")
    private String iKunnr;

    @SerializedName("IMobno")
    private String iMobno;

    @SerializedName("ISrpid")
    private String iSrpid;

    @SerializedName("IStatus")
    private String iStatus;

    @SerializedName("IVehno")
    private String iVehno;

    @SerializedName("IVhidt")
    private String iVhidt;

    @SerializedName("Message")
    private String message;

    @SerializedName("PackageId")
    private String packageId;

    @SerializedName("Type")
    private String type;

    /**
     * Created empty at construction, so it is never null. It has no annotation, so under Gson's
     * default naming it maps to a key named additionalProperties; Gson drops unknown keys rather
     * than routing them here.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();


    /**
     * Returns the live map, not a copy, so puts and removes by callers change this object.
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
     * Puts into the HashMap: a repeated name replaces the earlier value, and null names and values
     * are accepted.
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
