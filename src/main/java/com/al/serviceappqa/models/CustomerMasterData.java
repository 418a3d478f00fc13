/*
 * Holds one customer master record read by Gson, with every field a String tied to a server key
 * through @SerializedName. Field declarations and accessors are interleaved, which does not matter
 * because Gson binds by annotation, not position. Several Java names differ from their keys, and
 * four keys with a Sec_ prefix go to fields ending in Sec. A missing key leaves its field null,
 * except Ljcrd, which starts as an empty string.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

/**
 * Only tells the compiler and IDE inspections to stay quiet for this class; it has no effect on
 * how Gson reads or writes the fields.
 */
@SuppressWarnings("ALL")
public class CustomerMasterData {

    @SerializedName("Kunnr")
    private String Kunnr;

    @SerializedName("Name1")
    private String Name1;

    @SerializedName("Stext")
    private String Stext;

    @SerializedName("HouseNum1")
    private String HouseNum1;

    @SerializedName("Street")
    private String Street;

    @SerializedName("City1")
    private String City1;

    @SerializedName("City2")
    private String City2;

    @SerializedName("PostCode1")
    private String PostCode1;

    @SerializedName("Region")
    private String Region;

    @SerializedName("Country")
    private String Country;

    @SerializedName("Model")
    private String Model;

    @SerializedName("Vhcle")
    private String Vhcle;

    @SerializedName("Mobno")
    private String Mobno;

    /**
     * From here on several Java names differ from their keys, as with email from Email, saldt from
     * Saldt, regDt from Regdt, fleetcounterunit from Fleetcounterunit and salesorg from Vkorg; the
     * annotation string, not the field name, decides the key, so only that string has to track the
     * server.
     */
    @SerializedName("Email")
    private String email;

    @SerializedName("Saldt")
    private String saldt;

    @SerializedName("Regdt")
    private String regDt;

    @SerializedName("Fleetcounterunit")
    private String fleetcounterunit;

    /**
     * Each Sec_ key lands in a field named after another field plus Sec: Sec_unit in
     * fleetcounterunitSec, Sec_cumrd in CumrdSec, Sec_ljcr in LjcrdSec and Sec_read in KmetrSec.
     */
    @SerializedName("Sec_unit")
    private String fleetcounterunitSec;

    @SerializedName("Addrs")
    private String Addrs;

    /**
     * The key is Vkorg, but the Java name and accessors use salesorg, so code looking for a Vkorg
     * getter will not find one.
     */
    @SerializedName("Vkorg")
    private String salesorg;

    public String getFleetcounterunitSec() {
        return fleetcounterunitSec;
    }

    public void setFleetcounterunitSec(String fleetcounterunitSec) {
        this.fleetcounterunitSec = fleetcounterunitSec;
    }

    @SerializedName("Cumrd")
    private String Cumrd;

    public String getCumrd() {
        return Cumrd;
    }

    /**
     * The lowercase parameter is what lets the bare assignment reach the field; renaming the
     * parameter to Cumrd would make it assign to itself and leave the field unchanged, and the
     * same holds for setCumrdSec, setLjcrdSec, setKmetrSec, setAddrs and setKmetr.
     */
    public void setCumrd(String cumrd) {
        Cumrd = cumrd;
    }

    public String getCumrdSec() {
        return CumrdSec;
    }

    public void setCumrdSec(String cumrdSec) {
        CumrdSec = cumrdSec;
    }

    @SerializedName("Sec_cumrd")
    private String CumrdSec;

    public String getLjcrdSec() {
        return LjcrdSec;
    }

    public void setLjcrdSec(String ljcrdSec) {
        LjcrdSec = ljcrdSec;
    }

    @SerializedName("Sec_ljcr")
    private String LjcrdSec;

    public String getKmetrSec() {
        return KmetrSec;
    }

    public void setKmetrSec(String kmetrSec) {
        KmetrSec = kmetrSec;
    }

    @SerializedName("Sec_read")
    private String KmetrSec;

    /**
     * Only Ljcrd has an initial value: Gson uses the implicit no-arg constructor, so the field
     * reads "" when the key is missing, while LjcrdSec and every other field start null.
     */
    @SerializedName("Ljcrd")
    private String Ljcrd = "";

    @SerializedName("ISrpid")
    private String ISrpid;

    @SerializedName("Licext")
    private String Licext;

    @SerializedName("Engcode")
    private String Engcode;

    @SerializedName("Vhvin")
    private String Vhvin;

    @SerializedName("Werks")
    private String Werks;

    @SerializedName("Wname")
    private String Wname;
    @SerializedName("Message")
    private String Message;

    @SerializedName("Type")
    private String Type;

    @SerializedName("Kmetr")
    private String Kmetr;

    public String getVpart() {
        return vpart;
    }

    public void setVpart(String vpart) {
        this.vpart = vpart;
    }

    /**
     * Declared after its accessors and under a lowercase Java name; the JSON key stays Vpart.
     */
    @SerializedName("Vpart")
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

    /**
     * Addrs is a separate string from HouseNum1, Street, City1, City2, PostCode1, Region and
     * Country; nothing here builds it from those fields or splits it into them, so each holds only
     * what the JSON supplied.
     */
    public String getAddrs() {
        return Addrs;
    }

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
