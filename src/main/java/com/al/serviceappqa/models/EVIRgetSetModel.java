/*
 * Maps one JSON object to 22 string fields, each tied by @SerializedName to a key spelled exactly
 * like the field, so renaming a field leaves its wire key unchanged. Every value is plain text
 * with no parsing or checks, and getters return null until Gson or a setter fills the field. Gson
 * creates instances through the implicit no-arg constructor and writes fields by reflection, so
 * setters do not run during parsing. There is no toString, so printing an instance shows only the
 * default class-and-hash text.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class EVIRgetSetModel {

    /**
     * Field names are capitalized to match their keys; a new field should follow the same pattern
     * or carry its own annotation.
     */
    @SerializedName("Comid")
    private String Comid;

    @SerializedName("Comts")
    private String Comts;

    @SerializedName("Ddate")
    private String Ddate;

    @SerializedName("Dinpc")
    private String Dinpc;

    @SerializedName("Done1")
    private String Done1;

    @SerializedName("Dtime")
    private String Dtime;

    @SerializedName("Engcd")
    private String Engcd;

    @SerializedName("IVbeln")
    private String IVbeln;

    @SerializedName("Icons")
    private String Icons;

    @SerializedName("Insid")
    private String Insid;

    @SerializedName("Instx")
    private String Instx;

    @SerializedName("Ldate")
    private String Ldate;

    @SerializedName("Mandt")
    private String Mandt;

    @SerializedName("Message")
    private String Message;

    @SerializedName("Model")
    private String Model;

    @SerializedName("Stgre")
    private String Stgre;

    @SerializedName("Stred")
    private String Stred;

    @SerializedName("Styew")
    private String Styew;

    @SerializedName("Tinpc")
    private String Tinpc;

    @SerializedName("Type")
    private String Type;

    @SerializedName("Virno")
    private String Virno;

    @SerializedName("Zvhic")
    private String Zvhic;

    /**
     * Getters return the stored reference; a key absent from the parsed JSON leaves its field
     * null.
     */
    public String getComid() {
        return Comid;
    }

    public String getComts() {
        return Comts;
    }

    public String getDdate() {
        return Ddate;
    }

    public String getDinpc() {
        return Dinpc;
    }

    public String getDone1() {
        return Done1;
    }

    public String getDtime() {
        return Dtime;
    }

    public String getEngcd() {
        return Engcd;
    }

    public String getIVbeln() {
        return IVbeln;
    }

    public String getIcons() {
        return Icons;
    }

    public String getInsid() {
        return Insid;
    }

    public String getInstx() {
        return Instx;
    }

    public String getLdate() {
        return Ldate;
    }

    public String getMandt() {
        return Mandt;
    }

    public String getMessage() {
        return Message;
    }

    public String getModel() {
        return Model;
    }

    public String getStgre() {
        return Stgre;
    }

    public String getStred() {
        return Stred;
    }

    public String getStyew() {
        return Styew;
    }

    public String getTinpc() {
        return Tinpc;
    }

    public String getType() {
        return Type;
    }

    public String getVirno() {
        return Virno;
    }

    public String getZvhic() {
        return Zvhic;
    }

    /**
     * Setters assign without this. because each lowercase parameter, such as comid, is a different
     * identifier from the capitalized field, here Comid.
     */
    public void setComid(String comid) {
        Comid = comid;
    }

    public void setComts(String comts) {
        Comts = comts;
    }

    public void setDdate(String ddate) {
        Ddate = ddate;
    }

    public void setDinpc(String dinpc) {
        Dinpc = dinpc;
    }

    public void setDone1(String done1) {
        Done1 = done1;
    }

    public void setDtime(String dtime) {
        Dtime = dtime;
    }

    public void setEngcd(String engcd) {
        Engcd = engcd;
    }

    /**
     * Here the parameter shares the field name IVbeln, so this. is required; without it the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setIVbeln(String IVbeln) {
        this.IVbeln = IVbeln;
    }

    public void setIcons(String icons) {
        Icons = icons;
    }

    public void setInsid(String insid) {
        Insid = insid;
    }

    public void setInstx(String instx) {
        Instx = instx;
    }

    public void setLdate(String ldate) {
        Ldate = ldate;
    }

    public void setMandt(String mandt) {
        Mandt = mandt;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setStgre(String stgre) {
        Stgre = stgre;
    }

    public void setStred(String stred) {
        Stred = stred;
    }

    public void setStyew(String styew) {
        Styew = styew;
    }

    public void setTinpc(String tinpc) {
        Tinpc = tinpc;
    }

    /**
     * Setters accept null or empty input and store it as given, replacing any previous value.
     */
    public void setType(String type) {
        Type = type;
    }

    public void setVirno(String virno) {
        Virno = virno;
    }

    public void setZvhic(String zvhic) {
        Zvhic = zvhic;
    }
}
