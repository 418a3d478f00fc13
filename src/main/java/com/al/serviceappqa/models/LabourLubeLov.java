/*
 * Plain holder of string values: it has the same value fields as LabourLubeModel plus six fields
 * prefixed with i. It carries no Gson annotations, so any JSON mapping of it uses the field names
 * exactly as written, and every value passes through its getters and setters unchanged.
 */
package com.al.serviceappqa.models;

/**
 * Declared without public, so only classes in com.al.serviceappqa.models can create or use it.
 */
class LabourLubeLov {
    /**
     * The getters capitalise the i prefix, so iSrpid is read with getISrpid and iVhidt with
     * getIVhidt.
     */
    private String iSrpid;
    private String iVehno;
    private String iKunnr;
    private String iMobno;
    private String iVhidt;
    private String iStatus;
    /**
     * Every field is a String with no default, so each getter returns null until its setter has
     * run; no parsing or checks are done.
     */
    private String message;
    private String type;
    private String packageId;
    private String descr1;
    /**
     * itcatt and itcat are distinct fields with near-identical accessors (getItcatt, getItcat), so
     * check which one a caller means.
     */
    private String itcatt;
    private String currency;
    private String packageIdExt;
    private String labval;
    private String lbrcat;
    private String matnr;
    /**
     * Unlike LabourLubeModel, where zmeng is read from the JSON key "Value", here zmeng has no key
     * mapping and is matched only by its own name.
     */
    private String zmeng;
    private String itcat;

    public String getISrpid() {
        return iSrpid;
    }

    public void setISrpid(String iSrpid) {
        this.iSrpid = iSrpid;
    }

    public String getIVehno() {
        return iVehno;
    }

    public void setIVehno(String iVehno) {
        this.iVehno = iVehno;
    }

    public String getIKunnr() {
        return iKunnr;
    }

    public void setIKunnr(String iKunnr) {
        this.iKunnr = iKunnr;
    }

    public String getIMobno() {
        return iMobno;
    }

    public void setIMobno(String iMobno) {
        this.iMobno = iMobno;
    }

    public String getIVhidt() {
        return iVhidt;
    }

    public void setIVhidt(String iVhidt) {
        this.iVhidt = iVhidt;
    }

    public String getIStatus() {
        return iStatus;
    }

    public void setIStatus(String iStatus) {
        this.iStatus = iStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getDescr1() {
        return descr1;
    }

    public void setDescr1(String descr1) {
        this.descr1 = descr1;
    }

    public String getItcatt() {
        return itcatt;
    }

    public void setItcatt(String itcatt) {
        this.itcatt = itcatt;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPackageIdExt() {
        return packageIdExt;
    }

    public void setPackageIdExt(String packageIdExt) {
        this.packageIdExt = packageIdExt;
    }

    public String getLabval() {
        return labval;
    }

    public void setLabval(String labval) {
        this.labval = labval;
    }

    public String getLbrcat() {
        return lbrcat;
    }

    public void setLbrcat(String lbrcat) {
        this.lbrcat = lbrcat;
    }

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getZmeng() {
        return zmeng;
    }

    public void setZmeng(String zmeng) {
        this.zmeng = zmeng;
    }

    public String getItcat() {
        return itcat;
    }

    public void setItcat(String itcat) {
        this.itcat = itcat;
    }

}
