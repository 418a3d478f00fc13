package com.al.serviceappqa.models;

import r4.c_2;

/**
 * One package row. Every field is a String with no default, so each getter returns null until set,
 * and nothing here parses or checks a value. Type and Message carry the same annotation names as
 * in OpenBookingModel and PartsLOv.
 */
public class PackageModel {


    @c_2("IVbeln") private String IVbeln;
    @c_2("Zmeng") private String Zmeng;
    @c_2("Matnr") private String Matnr;
    @c_2("Lbrcat") private String Lbrcat;
    @c_2("Value") private String Value;
    @c_2("PackageId") private String PackageId;
    @c_2("PackageIdExt") private String PackageIdExt;
    @c_2("Labval") private String Labval;
    @c_2("Type") private String Type;
    @c_2("Message") private String Message;
    /**
     * Itcat and Itcatt are separate fields whose names differ by one letter; keep them apart.
     */
    @c_2("Itcat") private String Itcat;
    @c_2("Descr1") private String Descr1;
    @c_2("ItemNetwr") private String ItemNetwr;
    @c_2("Matkl") private String Matkl;
    @c_2("Itcatt") private String Itcatt;

    public String getIVbeln() {
        return IVbeln;
    }

    /**
     * The parameter shadows the field of the same name, so this is required here.
     */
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
