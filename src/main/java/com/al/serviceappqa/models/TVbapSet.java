/*
 * Holds twenty-three strings for one row, read and written through plain accessors. The
 * constructor gives eleven of them starting values and leaves the other twelve null, so code that
 * reads getJobdesc, getClaim or getNetwr on a fresh object must handle null. Every field,
 * including the isChecked flag, is a String rather than a number or boolean.
 */
package com.al.serviceappqa.models;

public class TVbapSet {

    /**
     * Sets vbeln, jobs, zzcustV, labval, matnr18, descr1, itcat, posnr, rate and matnr40 to "",
     * and sets zmeng to "0.000". jobdesc, lbrcat, claim, ernam, zzccv, erdat, awtyp, erzet,
     * AddlROT_Flag, Netwr, tasknr and isChecked stay null.
     */
    public TVbapSet() {
        super();
        this.vbeln = "";
        this.jobs = "";
        this.zzcustV = "";
        // zmeng is the only field that starts non-empty: Double.parseDouble("0.000") gives 0.0,
        // while the same call on an empty string throws NumberFormatException.
        this.zmeng = "0.000";
        this.labval = "";
        this.matnr18 = "";
        this.descr1 = "";
        this.itcat = "";
        this.posnr ="";
        this.rate = "";
        this.matnr40 = "";

    }

    private String vbeln;
    private String posnr;
    private String itcat;
    private String jobs;
    private String jobdesc;
    private String matnr18;
    private String matnr40;
    private String descr1;
    private String lbrcat;
    private String zmeng;
    private String claim;
    private String ernam;
    private String zzccv;
    private String erdat;
    private String awtyp;
    private String zzcustV;
    private String erzet;
    private String labval;
    private String AddlROT_Flag;
    private String Netwr;
    private String tasknr;
    private String rate;
    /**
     * Held as a String, so any test of it compares text rather than a boolean; it starts null.
     */
    private String isChecked;


    public String getAddlROT_Flag() {
        return AddlROT_Flag;
    }

    public String getAwtyp() {
        return awtyp;
    }

    public String getClaim() {
        return claim;
    }

    public String getDescr1() {
        return descr1;
    }

    public String getErdat() {
        return erdat;
    }

    public String getErnam() {
        return ernam;
    }

    public String getErzet() {
        return erzet;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public String getItcat() {
        return itcat;
    }

    public String getJobdesc() {
        return jobdesc;
    }

    public String getJobs() {
        return jobs;
    }

    public String getLabval() {
        return labval;
    }

    public String getLbrcat() {
        return lbrcat;
    }

    public String getMatnr18() {
        return matnr18;
    }

    public String getMatnr40() {
        return matnr40;
    }

    public String getNetwr() {
        return Netwr;
    }

    public String getPosnr() {
        return posnr;
    }

    public String getRate() {
        return rate;
    }

    public String getTasknr() {
        return tasknr;
    }

    public String getVbeln() {
        return vbeln;
    }

    public String getZmeng() {
        return zmeng;
    }

    public String getZzccv() {
        return zzccv;
    }

    public String getZzcustV() {
        return zzcustV;
    }

    /**
     * The parameter addlROT_Flag differs from the field AddlROT_Flag only in the case of its first
     * letter, so the bare assignment reaches the field; setNetwr works the same way.
     */
    public void setAddlROT_Flag(String addlROT_Flag) {
        AddlROT_Flag = addlROT_Flag;
    }

    public void setAwtyp(String awtyp) {
        this.awtyp = awtyp;
    }

    public void setClaim(String claim) {
        this.claim = claim;
    }

    public void setDescr1(String descr1) {
        this.descr1 = descr1;
    }

    public void setErdat(String erdat) {
        this.erdat = erdat;
    }

    public void setErnam(String ernam) {
        this.ernam = ernam;
    }

    public void setErzet(String erzet) {
        this.erzet = erzet;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setItcat(String itcat) {
        this.itcat = itcat;
    }

    public void setJobdesc(String jobdesc) {
        this.jobdesc = jobdesc;
    }

    public void setJobs(String jobs) {
        this.jobs = jobs;
    }

    public void setLabval(String labval) {
        this.labval = labval;
    }

    public void setLbrcat(String lbrcat) {
        this.lbrcat = lbrcat;
    }

    public void setMatnr18(String matnr18) {
        this.matnr18 = matnr18;
    }

    public void setMatnr40(String matnr40) {
        this.matnr40 = matnr40;
    }

    public void setNetwr(String netwr) {
        Netwr = netwr;
    }

    public void setPosnr(String posnr) {
        this.posnr = posnr;
    }

    /**
     * Stores the value as text, with no parsing or format check.
     */
    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setTasknr(String tasknr) {
        this.tasknr = tasknr;
    }

    public void setVbeln(String vbeln) {
        this.vbeln = vbeln;
    }

    /**
     * Replaces the "0.000" default with whatever is given; passing null or "" removes the numeric
     * starting value.
     */
    public void setZmeng(String zmeng) {
        this.zmeng = zmeng;
    }

    public void setZzccv(String zzccv) {
        this.zzccv = zzccv;
    }

    public void setZzcustV(String zzcustV) {
        this.zzcustV = zzcustV;
    }
}
