package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Silences every warning across the whole class, including for members added later.
 */
@SuppressWarnings("ALL")
public class CustomerMasterData {

    /**
     * Most fields use the same spelling as their annotation string. The ones that differ are
     * marked below, so a search by either name finds them.
     */
    @c_2("Kunnr")
    private String Kunnr;

    @c_2("Name1")
    private String Name1;

    @c_2("Stext")
    private String Stext;

    @c_2("HouseNum1")
    private String HouseNum1;

    @c_2("Street")
    private String Street;

    @c_2("City1")
    private String City1;

    @c_2("City2")
    private String City2;

    @c_2("PostCode1")
    private String PostCode1;

    @c_2("Region")
    private String Region;

    @c_2("Country")
    private String Country;

    @c_2("Model")
    private String Model;

    @c_2("Vhcle")
    private String Vhcle;

    @c_2("Mobno")
    private String Mobno;

    /**
     * Annotation string Email, field and accessors email.
     */
    @c_2("Email")
    private String email;

    /**
     * Annotation string Saldt, field saldt.
     */
    @c_2("Saldt")
    private String saldt;

    /**
     * Annotation string Regdt, field regDt; accessors getRegDt and setRegDt.
     */
    @c_2("Regdt")
    private String regDt;

    /**
     * Annotation string Fleetcounterunit, field fleetcounterunit.
     */
    @c_2("Fleetcounterunit")
    private String fleetcounterunit;

    /**
     * Annotation string Sec_unit, field fleetcounterunitSec.
     */
    @c_2("Sec_unit")
    private String fleetcounterunitSec;

    @c_2("Addrs")
    private String Addrs;

    /**
     * Annotation string Vkorg, field and accessors salesorg.
     */
    @c_2("Vkorg")
    private String salesorg;

    public String getFleetcounterunitSec() {
        return fleetcounterunitSec;
    }

    public void setFleetcounterunitSec(String fleetcounterunitSec) {
        this.fleetcounterunitSec = fleetcounterunitSec;
    }

    @c_2("Cumrd")
    private String Cumrd;

    public String getCumrd() {
        return Cumrd;
    }

    public void setCumrd(String cumrd) {
        Cumrd = cumrd;
    }

    public String getCumrdSec() {
        return CumrdSec;
    }

    public void setCumrdSec(String cumrdSec) {
        CumrdSec = cumrdSec;
    }

    /**
     * Annotation string Sec_cumrd, field CumrdSec. It is declared after its accessors, which Java
     * allows.
     */
    @c_2("Sec_cumrd")
    private String CumrdSec;

    public String getLjcrdSec() {
        return LjcrdSec;
    }

    public void setLjcrdSec(String ljcrdSec) {
        LjcrdSec = ljcrdSec;
    }

    /**
     * Annotation string Sec_ljcr, field LjcrdSec.
     */
    @c_2("Sec_ljcr")
    private String LjcrdSec;

    public String getKmetrSec() {
        return KmetrSec;
    }

    public void setKmetrSec(String kmetrSec) {
        KmetrSec = kmetrSec;
    }

    /**
     * Annotation string Sec_read, field KmetrSec.
     */
    @c_2("Sec_read")
    private String KmetrSec;

    /**
     * Starts as an empty string; every other field starts null.
     */
    @c_2("Ljcrd")
    private String Ljcrd = "";

    @c_2("ISrpid")
    private String ISrpid;

    @c_2("Licext")
    private String Licext;

    @c_2("Engcode")
    private String Engcode;

    @c_2("Vhvin")
    private String Vhvin;

    @c_2("Werks")
    private String Werks;

    @c_2("Wname")
    private String Wname;
    @c_2("Message")
    private String Message;

    @c_2("Type")
    private String Type;

    @c_2("Kmetr")
    private String Kmetr;

    public String getVpart() {
        return vpart;
    }

    public void setVpart(String vpart) {
        this.vpart = vpart;
    }

    /**
     * Annotation string Vpart, field vpart.
     */
    @c_2("Vpart")
    private String vpart;

    public String getSaldt() {
        return saldt;
    }

    public void setSaldt(String saldt) {
        this.saldt = saldt;
    }

    public String getRegDt() {
        return regDt;
    }

    public void setRegDt(String regDt) {
        this.regDt = regDt;
    }

    public String getFleetcounterunit() {
        return fleetcounterunit;
    }

    public void setFleetcounterunit(String fleetcounterunit) {
        this.fleetcounterunit = fleetcounterunit;
    }

    public String getKunnr() {
        return Kunnr;
    }

    public void setKunnr(String Kunnr) {
        this.Kunnr = Kunnr;
    }

    public String getName1() {
        return Name1;
    }

    public void setName1(String Name1) {
        this.Name1 = Name1;
    }

    public String getStext() {
        return Stext;
    }

    public void setStext(String Stext) {
        this.Stext = Stext;
    }

    public String getHouseNum1() {
        return HouseNum1;
    }

    public void setHouseNum1(String HouseNum1) {
        this.HouseNum1 = HouseNum1;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String Street) {
        this.Street = Street;
    }

    public String getCity1() {
        return City1;
    }

    public void setCity1(String City1) {
        this.City1 = City1;
    }

    public String getCity2() {
        return City2;
    }

    public void setCity2(String City2) {
        this.City2 = City2;
    }

    public String getPostCode1() {
        return PostCode1;
    }

    public void setPostCode1(String PostCode1) {
        this.PostCode1 = PostCode1;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String Region) {
        this.Region = Region;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public String getVhcle() {
        return Vhcle;
    }

    public void setVhcle(String Vhcle) {
        this.Vhcle = Vhcle;
    }

    public String getMobno() {
        return Mobno;
    }

    public void setMobno(String Mobno) {
        this.Mobno = Mobno;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getLjcrd() {
        return Ljcrd;
    }

    public void setLjcrd(String Ljcrd) {
        this.Ljcrd = Ljcrd;
    }

    public String getISrpid() {
        return ISrpid;
    }

    public void setISrpid(String ISrpid) {
        this.ISrpid = ISrpid;
    }

    public String getLicext() {
        return Licext;
    }

    public void setLicext(String Licext) {
        this.Licext = Licext;
    }

    public String getEngcode() {
        return Engcode;
    }

    public void setEngcode(String Engcode) {
        this.Engcode = Engcode;
    }

    public String getVhvin() {
        return Vhvin;
    }

    public void setVhvin(String Vhvin) {
        this.Vhvin = Vhvin;
    }

    public String getWerks() {
        return Werks;
    }

    public void setWerks(String Werks) {
        this.Werks = Werks;
    }

    public String getWname() {
        return Wname;
    }

    public void setWname(String Wname) {
        this.Wname = Wname;
    }

    public String getAddrs() {
        return Addrs;
    }

    /**
     * The parameter differs from the field only in case. If it had the field's exact name, this.
     * would be needed to avoid assigning it to itself.
     */
    public void setAddrs(String addrs) {
        Addrs = addrs;
    }

    public String getKmetr() {
        return Kmetr;
    }

    public void setKmetr(String kmetr) {
        Kmetr = kmetr;
    }

    public String getSalesorg() {
        return salesorg;
    }

    public void setSalesorg(String salesorg) {
        this.salesorg = salesorg;
    }
}
