package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Fourteen String fields, all null until set. ISrpid has the same spelling in CustomerDetailsModel
 * and CustomerMasterData.
 */
public class CustomerAdvisorModel {

    @c_2("Plans")
    private String Plans;

    @c_2("Abkrs")
    private String Abkrs;

    @c_2("Ename")
    private String Ename;

    @c_2("Message")
    private String Message;

    @c_2("Type")
    private String Type;

    @c_2("Pernr")
    private String Pernr;

    @c_2("Plstx")
    private String Plstx;

    @c_2("Persk")
    private String Persk;

    @c_2("ISrpid")
    private String ISrpid;

    @c_2("Orgeh")
    private String Orgeh;

    @c_2("Bukrs")
    private String Bukrs;

    @c_2("Werks")
    private String Werks;

    @c_2("Persg")
    private String Persg;

    @c_2("Btrtl")
    private String Btrtl;

    public String getPlans() {
        return Plans;
    }

    /**
     * Each setter needs this. because its parameter has the field's name; dropping it leaves the
     * field unchanged.
     */
    public void setPlans(String Plans) {
        this.Plans = Plans;
    }

    public String getAbkrs() {
        return Abkrs;
    }

    public void setAbkrs(String Abkrs) {
        this.Abkrs = Abkrs;
    }

    public String getEname() {
        return Ename;
    }

    public void setEname(String Ename) {
        this.Ename = Ename;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getPernr() {
        return Pernr;
    }

    public void setPernr(String Pernr) {
        this.Pernr = Pernr;
    }

    public String getPlstx() {
        return Plstx;
    }

    public void setPlstx(String Plstx) {
        this.Plstx = Plstx;
    }

    public String getPersk() {
        return Persk;
    }

    public void setPersk(String Persk) {
        this.Persk = Persk;
    }

    public String getISrpid() {
        return ISrpid;
    }

    public void setISrpid(String ISrpid) {
        this.ISrpid = ISrpid;
    }

    public String getOrgeh() {
        return Orgeh;
    }

    public void setOrgeh(String Orgeh) {
        this.Orgeh = Orgeh;
    }

    public String getBukrs() {
        return Bukrs;
    }

    public void setBukrs(String Bukrs) {
        this.Bukrs = Bukrs;
    }

    public String getWerks() {
        return Werks;
    }

    public void setWerks(String Werks) {
        this.Werks = Werks;
    }

    public String getPersg() {
        return Persg;
    }

    public void setPersg(String Persg) {
        this.Persg = Persg;
    }

    public String getBtrtl() {
        return Btrtl;
    }

    public void setBtrtl(String Btrtl) {
        this.Btrtl = Btrtl;
    }

    /**
     * Lists all fourteen fields by hand in declaration order, so a new field must be added here
     * too. Null fields print as null, e.g. ClassPojo [Plans = null, Abkrs = null, ...]. The prefix
     * is the literal ClassPojo, not the class name.
     */
    @Override
    public String toString() {
        return "ClassPojo [Plans = " + Plans + ", Abkrs = " + Abkrs + ", Ename = " + Ename + ", Message = " + Message + ", Type = " + Type + ", Pernr = " + Pernr + ", Plstx = " + Plstx + ", Persk = " + Persk + ", ISrpid = " + ISrpid + ", Orgeh = " + Orgeh + ", Bukrs = " + Bukrs + ", Werks = " + Werks + ", Persg = " + Persg + ", Btrtl = " + Btrtl + "]";
    }
}
