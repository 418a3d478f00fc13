package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Twenty-one String fields, each null until set. Unlike DashboardCountModel and DealerOutletModel
 * this class has no toString, so printing an instance gives Object's class-name-and-hash form.
 */
public class EVIRgetSetModel {

    /**
     * Each annotation string currently equals its field name. Renaming a field does not change the
     * string beside it, so the two can drift apart.
     */
    @c_2("Comid")
    private String Comid;

    @c_2("Comts")
    private String Comts;

    /**
     * Date and time values stay raw strings; nothing here parses or checks them.
     */
    @c_2("Ddate")
    private String Ddate;

    @c_2("Dinpc")
    private String Dinpc;

    @c_2("Done1")
    private String Done1;

    @c_2("Dtime")
    private String Dtime;

    @c_2("Engcd")
    private String Engcd;

    @c_2("IVbeln")
    private String IVbeln;

    @c_2("Icons")
    private String Icons;

    @c_2("Insid")
    private String Insid;

    @c_2("Instx")
    private String Instx;

    @c_2("Ldate")
    private String Ldate;

    @c_2("Mandt")
    private String Mandt;

    @c_2("Message")
    private String Message;

    @c_2("Model")
    private String Model;

    @c_2("Stgre")
    private String Stgre;

    @c_2("Stred")
    private String Stred;

    @c_2("Styew")
    private String Styew;

    @c_2("Tinpc")
    private String Tinpc;

    @c_2("Type")
    private String Type;

    @c_2("Virno")
    private String Virno;

    @c_2("Zvhic")
    private String Zvhic;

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
     * The field is capitalized and the parameter is not, which is why no this is needed. Matching
     * the parameter's case to the field would turn each such setter into a self-assignment.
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
     * This is the one setter whose parameter keeps the field's capital, so this is required here.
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
