/*
 * Holds sixteen strings for one record, each with a plain getter and setter. The constructor sets
 * every field to "", so a fresh object returns empty strings rather than null. Values stay as
 * text, with no format or length checks.
 */
package com.al.serviceappqa.models;

public class TVehInsSet {
    /**
     * Lists all sixteen fields; a field added later but left out of this list would start null,
     * unlike the rest.
     */
    public TVehInsSet() {

        super();
        this.Mandt = "";
        this.Virno = "";
        this.Zvhic = "";
        this.Insid ="";
        this.Engcd = "";
        this.Ddate = "";
        this.Dtime = "";
        this.Model = "";
        this.Dinpc = "";
        this.Tinpc = "";
        this.Instx = "";
        this.Stred = "";
        this.Styew = "";
        this.Stgre = "";
        this.Comts = "";
        this.Comid = "";

    }

    private String Mandt;
    private String Virno;
    private String Zvhic;
    private String Insid;
    private String Engcd;
    private String Ddate;
    private String Dtime;
    private String Model;
    private String Dinpc;
    private String Tinpc;
    private String Instx;
    private String Stred;
    private String Styew;
    private String Stgre;
    private String Comts;
    private String Comid;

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

    public String getDtime() {
        return Dtime;
    }

    public String getEngcd() {
        return Engcd;
    }

    public String getInsid() {
        return Insid;
    }

    public String getInstx() {
        return Instx;
    }

    public String getMandt() {
        return Mandt;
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

    public String getVirno() {
        return Virno;
    }

    public String getZvhic() {
        return Zvhic;
    }

    /**
     * Each setter's parameter differs from its field only in the case of the first letter, for
     * example comid and Comid, which lets the bare assignment reach the field. Renaming a
     * parameter to match its field exactly would turn the line into a self-assignment.
     */
    public void setComid(String comid) {
        Comid = comid;
    }

    public void setComts(String comts) {
        Comts = comts;
    }

    /**
     * Ddate and Dtime, like the other fields, accept any string or null; passing null undoes the
     * constructor's empty default.
     */
    public void setDdate(String ddate) {
        Ddate = ddate;
    }

    public void setDinpc(String dinpc) {
        Dinpc = dinpc;
    }

    public void setDtime(String dtime) {
        Dtime = dtime;
    }

    public void setEngcd(String engcd) {
        Engcd = engcd;
    }

    public void setInsid(String insid) {
        Insid = insid;
    }

    public void setInstx(String instx) {
        Instx = instx;
    }

    public void setMandt(String mandt) {
        Mandt = mandt;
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

    public void setVirno(String virno) {
        Virno = virno;
    }

    public void setZvhic(String zvhic) {
        Zvhic = zvhic;
    }
}
