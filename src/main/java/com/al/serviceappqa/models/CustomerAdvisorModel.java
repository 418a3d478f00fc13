/*
 * Holds one advisor record from a results array: fourteen Strings, each filled by Gson from the
 * JSON key in its @SerializedName and left null when that key is absent. The accessors only read
 * and write the fields, and toString gives a one-line dump of all of them for logging.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class CustomerAdvisorModel {

    @SerializedName("Plans")
    private String Plans;

    @SerializedName("Abkrs")
    private String Abkrs;

    @SerializedName("Ename")
    private String Ename;

    /**
     * Message and Type also appear under the same keys in CategoryModel, ColorSetModel,
     * CustomerDetailsModel and CustomerMasterData.
     */
    @SerializedName("Message")
    private String Message;

    @SerializedName("Type")
    private String Type;

    @SerializedName("Pernr")
    private String Pernr;

    @SerializedName("Plstx")
    private String Plstx;

    @SerializedName("Persk")
    private String Persk;

    /**
     * The key starts with two capitals, ISrpid, the same spelling used in CustomerDetailsModel and
     * CustomerMasterData, and the getter and setter keep it.
     */
    @SerializedName("ISrpid")
    private String ISrpid;

    @SerializedName("Orgeh")
    private String Orgeh;

    @SerializedName("Bukrs")
    private String Bukrs;

    @SerializedName("Werks")
    private String Werks;

    @SerializedName("Persg")
    private String Persg;

    @SerializedName("Btrtl")
    private String Btrtl;

    public String getPlans() {
        return Plans;
    }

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
     * Joins all fourteen fields in declaration order under the label ClassPojo, not the class
     * name; string concatenation prints an unset field as null, so a record with only Ename set to
     * X gives "ClassPojo [Plans = null, Abkrs = null, Ename = X, Message = null, ...]".
     */
    @Override
    public String toString() {
        return "ClassPojo [Plans = " + Plans + ", Abkrs = " + Abkrs + ", Ename = " + Ename + ", Message = " + Message + ", Type = " + Type + ", Pernr = " + Pernr + ", Plstx = " + Plstx + ", Persk = " + Persk + ", ISrpid = " + ISrpid + ", Orgeh = " + Orgeh + ", Bukrs = " + Bukrs + ", Werks = " + Werks + ", Persg = " + Persg + ", Btrtl = " + Btrtl + "]";
    }
}
