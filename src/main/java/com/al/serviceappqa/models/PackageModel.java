/*
 * Carries one package line as Gson maps it from JSON, each field bound to the key in its
 * annotation, which here always matches the field name. There is no explicit constructor and no
 * initializer, so every field is null until parsing or a setter fills it. All values stay Strings,
 * so any numeric use needs parsing and null handling by the caller.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class PackageModel {


    /**
     * The annotations repeat each field's own name, so they pin the JSON key even if a field is
     * renamed later.
     */
    @SerializedName("IVbeln") private String IVbeln;
    @SerializedName("Zmeng") private String Zmeng;
    @SerializedName("Matnr") private String Matnr;
    @SerializedName("Lbrcat") private String Lbrcat;
    @SerializedName("Value") private String Value;
    @SerializedName("PackageId") private String PackageId;
    @SerializedName("PackageIdExt") private String PackageIdExt;
    @SerializedName("Labval") private String Labval;
    /**
     * Type and Message use the same keys as in the booking and parts models.
     */
    @SerializedName("Type") private String Type;
    @SerializedName("Message") private String Message;
    @SerializedName("Itcat") private String Itcat;
    @SerializedName("Descr1") private String Descr1;
    @SerializedName("ItemNetwr") private String ItemNetwr;
    @SerializedName("Matkl") private String Matkl;
    @SerializedName("Itcatt") private String Itcatt;

    /**
     * Setters for capitalized fields assign without this because the parameter name differs only
     * in its first letter; getters return the stored reference as is, null included.
     */
    public String getIVbeln() {
        return IVbeln;
    }

    public void setIVbeln(String IVbeln) {
        this.IVbeln = IVbeln;
    }

    public String getZmeng() {
        return Zmeng;
    }

    public void setZmeng(String zmeng) {
        Zmeng = zmeng;
    }

    public String getMatnr() {
        return Matnr;
    }

    public void setMatnr(String matnr) {
        Matnr = matnr;
    }

    public String getLbrcat() {
        return Lbrcat;
    }

    public void setLbrcat(String lbrcat) {
        Lbrcat = lbrcat;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public String getPackageIdExt() {
        return PackageIdExt;
    }

    public void setPackageIdExt(String packageIdExt) {
        PackageIdExt = packageIdExt;
    }

    public String getLabval() {
        return Labval;
    }

    public void setLabval(String labval) {
        Labval = labval;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getItcat() {
        return Itcat;
    }

    public void setItcat(String itcat) {
        Itcat = itcat;
    }

    public String getDescr1() {
        return Descr1;
    }

    public void setDescr1(String descr1) {
        Descr1 = descr1;
    }

    public String getItemNetwr() {
        return ItemNetwr;
    }

    public void setItemNetwr(String itemNetwr) {
        ItemNetwr = itemNetwr;
    }

    public String getMatkl() {
        return Matkl;
    }

    public void setMatkl(String matkl) {
        Matkl = matkl;
    }

    public String getItcatt() {
        return Itcatt;
    }

    public void setItcatt(String itcatt) {
        Itcatt = itcatt;
    }
}
