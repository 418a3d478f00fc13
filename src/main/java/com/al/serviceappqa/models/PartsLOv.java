/*
 * Holds one parts record as Gson maps it from JSON, each field tied to the key in its annotation.
 * There is no explicit constructor and no initializer, so every field is null until parsing or a
 * setter fills it. Keys prefixed with I, plus NoCount, sit in the same object as the other fields
 * and are handled no differently. Getters come first and setters after, each group in alphabetical
 * order of field, and both read and write fields directly.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class PartsLOv {

    @SerializedName("Mandt")
    private String mandt;
    @SerializedName("Plant")
    private String plant;
    @SerializedName("Doutlet")
    private String doutlet;
    @SerializedName("Area")
    private String area;
    @SerializedName("Part1")
    private String part1;
    @SerializedName("Srpid")
    private String srpid;
    @SerializedName("Maktx")
    private String maktx;
    /**
     * Rate and Lbkum are Strings, so any numeric use needs the caller to parse them and handle
     * null or blank values.
     */
    @SerializedName("Rate")
    private String rate;
    @SerializedName("Lbkum")
    private String lbkum;
    @SerializedName("Wgbez")
    private String wgbez;
    @SerializedName("Brcode")
    private String brcode;
    @SerializedName("Brnam")
    private String brnam;
    @SerializedName("Cname")
    private String cname;
    @SerializedName("Matkl")
    private String matkl;
    @SerializedName("Baseunitofmeasure")
    private String Baseunitofmeasure;
    @SerializedName("Type")
    private String type;
    @SerializedName("Message")
    private String message;
    /**
     * ISrpid and Srpid are separate keys mapped to separate fields (iSrpid and srpid); setting one
     * leaves the other unchanged.
     */
    @SerializedName("ISrpid")
    private String iSrpid;
    /**
     * IPart1 through IPart5 map to five independent fields; Part1 is a distinct key with its own
     * field, and no code here links it to IPart1.
     */
    @SerializedName("IPart1")
    private String iPart1;
    @SerializedName("IPart2")
    private String iPart2;
    @SerializedName("IPart3")
    private String iPart3;
    @SerializedName("IPart4")
    private String iPart4;
    @SerializedName("IPart5")
    private String iPart5;
    /**
     * NoCount is kept as a String; no count is computed or checked here.
     */
    @SerializedName("NoCount")
    private String noCount;

    public String getArea() {
        return area;
    }

    public String getBaseunitofmeasure() {
        return Baseunitofmeasure;
    }

    public String getBrcode() {
        return brcode;
    }

    public String getBrnam() {
        return brnam;
    }

    public String getCname() {
        return cname;
    }

    public String getDoutlet() {
        return doutlet;
    }

    /**
     * Each getter returns the stored value as is, which is null for any key absent from the parsed
     * JSON.
     */
    public String getIPart1() {
        return iPart1;
    }

    public String getIPart2() {
        return iPart2;
    }

    public String getIPart3() {
        return iPart3;
    }

    public String getIPart4() {
        return iPart4;
    }

    public String getIPart5() {
        return iPart5;
    }

    public String getISrpid() {
        return iSrpid;
    }

    public String getLbkum() {
        return lbkum;
    }

    public String getMaktx() {
        return maktx;
    }

    public String getMandt() {
        return mandt;
    }

    public String getMatkl() {
        return matkl;
    }

    public String getMessage() {
        return message;
    }

    public String getNoCount() {
        return noCount;
    }

    public String getPart1() {
        return part1;
    }

    public String getPlant() {
        return plant;
    }

    public String getRate() {
        return rate;
    }

    public String getSrpid() {
        return srpid;
    }

    public String getType() {
        return type;
    }

    public String getWgbez() {
        return wgbez;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBaseunitofmeasure(String baseunitofmeasure) {
        Baseunitofmeasure = baseunitofmeasure;
    }

    public void setBrcode(String brcode) {
        this.brcode = brcode;
    }

    public void setBrnam(String brnam) {
        this.brnam = brnam;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setDoutlet(String doutlet) {
        this.doutlet = doutlet;
    }

    public void setIPart1(String IPart1) {
        this.iPart1 = IPart1;
    }

    public void setIPart2(String IPart2) {
        this.iPart2 = IPart2;
    }

    public void setIPart3(String IPart3) {
        this.iPart3 = IPart3;
    }

    public void setIPart4(String IPart4) {
        this.iPart4 = IPart4;
    }

    public void setIPart5(String IPart5) {
        this.iPart5 = IPart5;
    }

    public void setISrpid(String ISrpid) {
        this.iSrpid = ISrpid;
    }

    public void setLbkum(String lbkum) {
        this.lbkum = lbkum;
    }

    public void setMaktx(String maktx) {
        this.maktx = maktx;
    }

    public void setMandt(String mandt) {
        this.mandt = mandt;
    }

    public void setMatkl(String matkl) {
        this.matkl = matkl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNoCount(String noCount) {
        this.noCount = noCount;
    }

    public void setPart1(String part1) {
        this.part1 = part1;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSrpid(String srpid) {
        this.srpid = srpid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWgbez(String wgbez) {
        this.wgbez = wgbez;
    }
}
