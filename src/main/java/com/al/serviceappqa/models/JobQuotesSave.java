/*
 * Holds one record as a flat set of text fields, an int Id and two lists of TVbapSet and TJobSet
 * items, with a plain getter and setter for each and no other logic. Every String field starts
 * non-null, mostly as an empty string, so a new object can be read or sent without null checks
 * until a setter stores null. The two lists start empty and are handed out by reference, so items
 * added through a getter land in this object. A few fields have two accessor spellings that share
 * one backing field, and no call order is required.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

public class JobQuotesSave {

    /**
     * Starts at 0 as the int default; the capital-I name is what lets setId assign it without
     * this.
     */
    private int Id;
    /**
     * The only field with a non-empty default, "C"; both getICheck and getiCheck read it, and both
     * setICheck and setiCheck overwrite it.
     */
    private String iCheck = "C";
    /**
     * Fields from here to GSTno default to "" rather than null, except estim; a setter passed null
     * replaces that default and the matching getter then returns null.
     */
    private String iCustvoice ="";
    private String iSrpid ="";
    private String qutno ="";
    private String qmnum ="";
    private String dbmno ="";
    private String sourc ="";
    private String srpid ="";
    private String stats ="";
    private String engno ="";
    private String chsno ="";
    private String vhreg ="";
    private String model ="";
    private String kunnr ="";
    private String name1 ="";
    private String mobno ="";
    private String addrs ="";
    private String street ="";
    private String city ="";
    private String district ="";
    private String region ="";
    private String country ="";
    private String pstlz ="";
    private String appdt ="";
    private String apptm ="";
    private String repdt ="";
    private String reptm ="";
    private String drvnm ="";
    private String drvph ="";
    private String kmetr ="";
    private String zhour ="";
    private String dlrcd ="";
    private String dlrnm ="";
    private String saorg ="";
    private String sognm ="";
    /**
     * Defaults to the text "0.00", not a number; it is stored and returned as a String, and
     * nothing here checks or parses its format.
     */
    private String estim ="0.00";
    private String sernm ="";
    private String serph ="";
    private String vkgrp ="";
    private String vkbur ="";
    private String awtyp ="";
    private String vbeln ="";
    private String waerk ="";
    private String zzscpnm ="";
    private String zzscpph ="";
    private String zztaddt ="";
    private String zztadtm ="";
    private String zzfailure_dt ="";
    private String fertig_dat ="";
    private String fertig_time ="";
    private String spart ="";
    private String aufart ="";
    private String kunnr_v ="";
    /**
     * Capitalized names such as this one differ in case from their setter parameters, which is why
     * their setters assign without this.
     */
    private String Service_ad ="";
    private String materialGroup ="";
    private String Tech_ad ="";
    private String Supervisor ="";
    private String Service_nm ="";
    private String Tech_nm ="";
    private String GSTno ="";

    /**
     * Created empty with the object, so gettVbapSet never returns null unless settVbapSet is given
     * null.
     */
    private ArrayList<TVbapSet> tVbapSet = new ArrayList<>();
    /**
     * Same as tVbapSet: it starts empty and is replaced, not merged, by settJobSet.
     */
    private ArrayList<TJobSet> tJobSet = new ArrayList<>();

    public String getAddrs() {
        return addrs;
    }

    public String getAppdt() {
        return appdt;
    }

    public String getApptm() {
        return apptm;
    }

    public String getAufart() {
        return aufart;
    }

    public String getAwtyp() {
        return awtyp;
    }

    public String getChsno() {
        return chsno;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDbmno() {
        return dbmno;
    }

    public String getDistrict() {
        return district;
    }

    public String getDlrcd() {
        return dlrcd;
    }

    public String getDlrnm() {
        return dlrnm;
    }

    public String getDrvnm() {
        return drvnm;
    }

    public String getDrvph() {
        return drvph;
    }

    public String getEngno() {
        return engno;
    }

    /**
     * Returns the stored String as is, "0.00" until setEstim runs; any arithmetic needs the caller
     * to parse it.
     */
    public String getEstim() {
        return estim;
    }

    public String getFertig_dat() {
        return fertig_dat;
    }

    public String getFertig_time() {
        return fertig_time;
    }

    public String getGSTno() {
        return GSTno;
    }

    /**
     * Reads the same field as getiCheck; the two names differ only in the case of the letter after
     * get.
     */
    public String getICheck() {
        return iCheck;
    }

    /**
     * Duplicate of getiCustvoice; both return iCustvoice.
     */
    public String getICustvoice() {
        return iCustvoice;
    }

    /**
     * Duplicate of getiSrpid; iSrpid is a separate field from srpid.
     */
    public String getISrpid() {
        return iSrpid;
    }

    /**
     * Returns 0 until setId is called.
     */
    public int getId() {
        return Id;
    }

    public String getKmetr() {
        return kmetr;
    }

    public String getKunnr() {
        return kunnr;
    }

    public String getKunnr_v() {
        return kunnr_v;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    public String getMobno() {
        return mobno;
    }

    public String getModel() {
        return model;
    }

    public String getName1() {
        return name1;
    }

    public String getPstlz() {
        return pstlz;
    }

    public String getQmnum() {
        return qmnum;
    }

    public String getQutno() {
        return qutno;
    }

    public String getRegion() {
        return region;
    }

    public String getRepdt() {
        return repdt;
    }

    public String getReptm() {
        return reptm;
    }

    public String getSaorg() {
        return saorg;
    }

    public String getSernm() {
        return sernm;
    }

    public String getSerph() {
        return serph;
    }

    public String getService_ad() {
        return Service_ad;
    }

    public String getService_nm() {
        return Service_nm;
    }

    public String getSognm() {
        return sognm;
    }

    public String getSourc() {
        return sourc;
    }

    public String getSpart() {
        return spart;
    }

    /**
     * Reads srpid, which is independent of iSrpid; setting one leaves the other unchanged.
     */
    public String getSrpid() {
        return srpid;
    }

    public String getStats() {
        return stats;
    }

    public String getStreet() {
        return street;
    }

    public String getSupervisor() {
        return Supervisor;
    }

    public String getTech_ad() {
        return Tech_ad;
    }

    public String getTech_nm() {
        return Tech_nm;
    }

    public String getVbeln() {
        return vbeln;
    }

    public String getVhreg() {
        return vhreg;
    }

    public String getVkbur() {
        return vkbur;
    }

    public String getVkgrp() {
        return vkgrp;
    }

    public String getWaerk() {
        return waerk;
    }

    public String getZhour() {
        return zhour;
    }

    public String getZzfailure_dt() {
        return zzfailure_dt;
    }

    public String getZzscpnm() {
        return zzscpnm;
    }

    public String getZzscpph() {
        return zzscpph;
    }

    public String getZztaddt() {
        return zztaddt;
    }

    public String getZztadtm() {
        return zztadtm;
    }

    /**
     * Second spelling of getICheck over the same field.
     */
    public String getiCheck() {
        return iCheck;
    }

    public String getiCustvoice() {
        return iCustvoice;
    }

    public String getiSrpid() {
        return iSrpid;
    }

    /**
     * Returns the live list, not a copy: adding or removing items through it changes what this
     * object holds.
     */
    public ArrayList<TJobSet> gettJobSet() {
        return tJobSet;
    }

    /**
     * Live list like gettJobSet; once settVbapSet replaces it, later calls return the new list.
     */
    public ArrayList<TVbapSet> gettVbapSet() {
        return tVbapSet;
    }

    public void setAddrs(String addrs) {
        this.addrs = addrs;
    }

    public void setAppdt(String appdt) {
        this.appdt = appdt;
    }

    public void setApptm(String apptm) {
        this.apptm = apptm;
    }

    public void setAufart(String aufart) {
        this.aufart = aufart;
    }

    public void setAwtyp(String awtyp) {
        this.awtyp = awtyp;
    }

    public void setChsno(String chsno) {
        this.chsno = chsno;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDbmno(String dbmno) {
        this.dbmno = dbmno;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDlrcd(String dlrcd) {
        this.dlrcd = dlrcd;
    }

    public void setDlrnm(String dlrnm) {
        this.dlrnm = dlrnm;
    }

    public void setDrvnm(String drvnm) {
        this.drvnm = drvnm;
    }

    public void setDrvph(String drvph) {
        this.drvph = drvph;
    }

    public void setEngno(String engno) {
        this.engno = engno;
    }

    /**
     * Stores any text, including null or a non-numeric value, replacing the "0.00" default.
     */
    public void setEstim(String estim) {
        this.estim = estim;
    }

    public void setFertig_dat(String fertig_dat) {
        this.fertig_dat = fertig_dat;
    }

    public void setFertig_time(String fertig_time) {
        this.fertig_time = fertig_time;
    }

    public void setGSTno(String GSTno) {
        this.GSTno = GSTno;
    }

    /**
     * Writes the same field as setiCheck, so whichever of the two runs last wins.
     */
    public void setICheck(String iCheck) {
        this.iCheck = iCheck;
    }

    /**
     * Writes iCustvoice, the same field setiCustvoice writes.
     */
    public void setICustvoice(String iCustvoice) {
        this.iCustvoice = iCustvoice;
    }

    /**
     * Writes iSrpid, shared with setiSrpid, not srpid.
     */
    public void setISrpid(String iSrpid) {
        this.iSrpid = iSrpid;
    }

    /**
     * Parameter id and field Id differ only in case, so the bare assignment targets the field.
     */
    public void setId(int id) {
        Id = id;
    }

    public void setKmetr(String kmetr) {
        this.kmetr = kmetr;
    }

    public void setKunnr(String kunnr) {
        this.kunnr = kunnr;
    }

    public void setKunnr_v(String kunnr_v) {
        this.kunnr_v = kunnr_v;
    }

    public void setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
    }

    public void setMobno(String mobno) {
        this.mobno = mobno;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setPstlz(String pstlz) {
        this.pstlz = pstlz;
    }

    public void setQmnum(String qmnum) {
        this.qmnum = qmnum;
    }

    public void setQutno(String qutno) {
        this.qutno = qutno;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRepdt(String repdt) {
        this.repdt = repdt;
    }

    public void setReptm(String reptm) {
        this.reptm = reptm;
    }

    public void setSaorg(String saorg) {
        this.saorg = saorg;
    }

    public void setSernm(String sernm) {
        this.sernm = sernm;
    }

    public void setSerph(String serph) {
        this.serph = serph;
    }

    /**
     * Assigns the capitalized field directly; the lower-case parameter cannot shadow it.
     */
    public void setService_ad(String service_ad) {
        Service_ad = service_ad;
    }

    public void setService_nm(String service_nm) {
        Service_nm = service_nm;
    }

    public void setSognm(String sognm) {
        this.sognm = sognm;
    }

    public void setSourc(String sourc) {
        this.sourc = sourc;
    }

    public void setSpart(String spart) {
        this.spart = spart;
    }

    /**
     * Writes srpid only; iSrpid keeps its own value.
     */
    public void setSrpid(String srpid) {
        this.srpid = srpid;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSupervisor(String supervisor) {
        Supervisor = supervisor;
    }

    public void setTech_ad(String tech_ad) {
        Tech_ad = tech_ad;
    }

    public void setTech_nm(String tech_nm) {
        Tech_nm = tech_nm;
    }

    public void setVbeln(String vbeln) {
        this.vbeln = vbeln;
    }

    public void setVhreg(String vhreg) {
        this.vhreg = vhreg;
    }

    public void setVkbur(String vkbur) {
        this.vkbur = vkbur;
    }

    public void setVkgrp(String vkgrp) {
        this.vkgrp = vkgrp;
    }

    public void setWaerk(String waerk) {
        this.waerk = waerk;
    }

    public void setZhour(String zhour) {
        this.zhour = zhour;
    }

    public void setZzfailure_dt(String zzfailure_dt) {
        this.zzfailure_dt = zzfailure_dt;
    }

    public void setZzscpnm(String zzscpnm) {
        this.zzscpnm = zzscpnm;
    }

    public void setZzscpph(String zzscpph) {
        this.zzscpph = zzscpph;
    }

    public void setZztaddt(String zztaddt) {
        this.zztaddt = zztaddt;
    }

    public void setZztadtm(String zztadtm) {
        this.zztadtm = zztadtm;
    }

    /**
     * Same effect as setICheck.
     */
    public void setiCheck(String iCheck) {
        this.iCheck = iCheck;
    }

    /**
     * Same effect as setICustvoice.
     */
    public void setiCustvoice(String iCustvoice) {
        this.iCustvoice = iCustvoice;
    }

    /**
     * Same effect as setISrpid.
     */
    public void setiSrpid(String iSrpid) {
        this.iSrpid = iSrpid;
    }

    /**
     * Keeps the given list by reference and drops the previous one; later edits to the caller's
     * list show through gettJobSet, and null makes the getter return null.
     */
    public void settJobSet(ArrayList<TJobSet> tJobSet) {
        this.tJobSet = tJobSet;
    }

    /**
     * Same reference handling as settJobSet.
     */
    public void settVbapSet(ArrayList<TVbapSet> tVbapSet) {
        this.tVbapSet = tVbapSet;
    }
}
