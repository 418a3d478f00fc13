/*
 * Gson target for one element of LabourLubeRoot's "results" array: thirteen string fields are read
 * from capitalised JSON keys. Seven more fields and a free-form property map have no
 * @SerializedName and are normally set through setters. Getters return the stored values as they
 * are, with no conversion.
 */
package com.al.serviceappqa.models;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class LabourLubeModel {
    @SerializedName("Lbrcat")
    private String lbrcat;
    /**
     * Gson matches this key character for character, so changing it to any other spelling leaves
     * materialgrroup null for the same JSON.
     */
    @SerializedName("Materialgrroup")
    private String materialgrroup;
    @SerializedName("Matnr")
    private String matnr;
    @SerializedName("Itcat")
    private String itcat;
    @SerializedName("Itcatt")
    private String itcatt;
    /**
     * The JSON key "Value" is stored in zmeng, so getZmeng and setZmeng read and write what the
     * response calls Value.
     */
    @SerializedName("Value")
    private String zmeng;
    @SerializedName("Message")
    private String message;
    @SerializedName("Type")
    private String type;
    @SerializedName("PackageId")
    private String packageId;
    @SerializedName("PackageIdExt")
    private String packageIdExt;
    @SerializedName("Descr1")
    private String descr1;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("Labval")
    private String labval;
    private String id;
    private String awtyp;
    private String system;
    private String field;
    private String parameter;
    private String number;
    /**
     * row is an Integer, not an int, so it stays null rather than 0 until setRow is called or a
     * matching key is read.
     */
    private Integer row;
    /**
     * Created empty with the object and never replaced, so getAdditionalProperties never returns
     * null; within this class only setAdditionalProperty adds entries.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Returns the live map, not a copy, so changes made by the caller are seen by this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public String getLbrcat() {
        return lbrcat;
    }

    public String getMaterialgrroup() {
        return materialgrroup;
    }

    public String getMatnr() {
        return matnr;
    }

    public String getItcat() {
        return itcat;
    }

    public String getItcatt() {
        return itcatt;
    }

    public String getZmeng() {
        return zmeng;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageIdExt() {
        return packageIdExt;
    }

    public String getDescr1() {
        return descr1;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLabval() {
        return labval;
    }

    public String getId() {
        return id;
    }

    public String getAwtyp() {
        return awtyp;
    }

    public String getSystem() {
        return system;
    }

    public String getField() {
        return field;
    }

    public String getParameter() {
        return parameter;
    }

    public String getNumber() {
        return number;
    }

    public Integer getRow() {
        return row;
    }

    /**
     * Adds or replaces the entry under name; HashMap accepts a null name or value, and a repeated
     * name overwrites the earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setLbrcat(String lbrcat) {
        this.lbrcat = lbrcat;
    }

    public void setMaterialgrroup(String materialgrroup) {
        this.materialgrroup = materialgrroup;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public void setItcat(String itcat) {
        this.itcat = itcat;
    }

    public void setItcatt(String itcatt) {
        this.itcatt = itcatt;
    }

    public void setZmeng(String zmeng) {
        this.zmeng = zmeng;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageIdExt(String packageIdExt) {
        this.packageIdExt = packageIdExt;
    }

    public void setDescr1(String descr1) {
        this.descr1 = descr1;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLabval(String labval) {
        this.labval = labval;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAwtyp(String awtyp) {
        this.awtyp = awtyp;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRow(Integer row) {
        this.row = row;
    }
}
