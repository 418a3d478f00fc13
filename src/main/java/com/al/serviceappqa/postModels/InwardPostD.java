/*
 * Holds a flat set of string values, each mapped to a JSON key by Gson's @SerializedName
 * annotation. Each field has its own getter and setter pair, and no method reads more than one
 * field or checks a value. Gson reads and writes the fields directly rather than calling the
 * accessors, so the annotation value fixes the wire key, not the Java name or the accessor name.
 * The class has only the implicit no-argument constructor, so Gson runs the field initialisers
 * when deserialising, and keys absent from the JSON keep the defaults declared here.
 */
package com.al.serviceappqa.postModels;

import com.google.gson.annotations.SerializedName;

public class InwardPostD
{
    /**
     * This is the only field with no initialiser, so it stays null until setMobindex is called.
     * Gson's default configuration leaves null fields out when serialising, so a fresh object
     * sends no Mobindex key at all, while every other key is sent, as "" if unset.
     */
    @SerializedName("Mobindex")
    private String Mobindex;

    @SerializedName("Mobno")
    private String Mobno="";

    /**
     * Defaults to the text "0.0" rather than an empty string, so an untouched object still sends a
     * numeric-looking value. The value is never parsed here, so whatever format the caller
     * supplies passes through unchanged.
     */
    @SerializedName("Kmetr")
    private String Kmetr="0.0";

    @SerializedName("Addrs")
    private String Addrs="";

    @SerializedName("Flag")
    private String Flag="";

    @SerializedName("Drvnm")
    private String Drvnm="";

    @SerializedName("Name1")
    private String Name1="";

    @SerializedName("Repdt")
    private String Repdt="";

    @SerializedName("Reptm")
    private String Reptm="";

    @SerializedName("Stats")
    private String Stats="";

    @SerializedName("Model")
    private String Model="";

    @SerializedName("Pstlz")
    private String Pstlz="";

    @SerializedName("Street")
    private String Street="";

    @SerializedName("Country")
    private String Country="";

    @SerializedName("Region")
    private String Region="";

    @SerializedName("District")
    private String District="";

    @SerializedName("Engno")
    private String Engno="";

    @SerializedName("Vhreg")
    private String Vhreg="";

    @SerializedName("City")
    private String City="";

    @SerializedName("Drvph")
    private String Drvph="";

    @SerializedName("Chsno")
    private String Chsno="";

    @SerializedName("Sourc")
    private String Sourc="";

    @SerializedName("Kunnr")
    private String Kunnr="";

    @SerializedName("EQutno")
    private String EQutno="";

    @SerializedName("Qutno")
    private String Qutno="";

    @SerializedName("Qmnum")
    private String Qmnum="";

    @SerializedName("Dbmno")
    private String Dbmno="";

    @SerializedName("Srpid")
    private String Srpid="";

    /**
     * The Java name differs from the key: this field travels as IDrvLicnum, and LicExpDt below
     * travels as ILicExp. Renaming the field or its accessors leaves the JSON unchanged, while
     * editing the annotation changes it.
     */
    @SerializedName("IDrvLicnum")
    private String DriverLicNumber="";

    @SerializedName("ILicExp")
    private String LicExpDt="";

    @SerializedName("Appdt")
    private String Appdt="";

    @SerializedName("Apptm")
    private String Apptm="";

    @SerializedName("Zhour")//RDC Label
    private String Zhour="";

    @SerializedName("Fleetcounterunit")
    private String Fleetcounterunit="";

    /**
     * Read and written through getFleetcounterunitSec and setFleetcounterunitSec rather than
     * accessors named after the field, so a search for Sec_unit will not find its callers.
     */
    @SerializedName("Sec_unit")
    private String Sec_unit="";

    @SerializedName("Dlrcd")
    private String Dlrcd="";

    @SerializedName("Dlrnm")
    private String Dlrnm="";

    @SerializedName("Saorg")
    private String Saorg="";

    @SerializedName("Sognm")
    private String Sognm="";

    /**
     * Defaults to "0.00", with two decimal places, while Kmetr and Sec_read default to "0.0". Like
     * them, it is kept as text and never formatted or validated here.
     */
    @SerializedName("Estim")
    private String Estim="0.00";

    @SerializedName("Currency")
    private String Currency="";

    @SerializedName("Sernm")
    private String Sernm="";

    @SerializedName("Serph")
    //Service Advisor Phone
    private String Serph="";

    @SerializedName("Vkgrp")
    private String Vkgrp="";

    @SerializedName("Vkbur")
    //Sales Center Code
    private String Vkbur="";

    @SerializedName("Awtyp")
    //Action Type
    private String Awtyp="";

    @SerializedName("orderstsdesc")
    private String orderstsdesc="";

    @SerializedName("Regdate")
    //SYSTEM DATE
    private String Regdate="";

    /**
     * Reached through getKmetrSec and setKmetrSec, which pair it with Kmetr by name only. The two
     * values are stored separately, and nothing copies one to the other.
     */
    @SerializedName("Sec_read")
    private String Sec_read="0.0";

    /**
     * Type and Message are declared like every other field. They are sent with the other keys (as
     * "" when unset) and are filled like the rest when Gson reads JSON that contains them.
     */
    @SerializedName("Type")
    private String Type="";

    @SerializedName("Message")
    private String Message="";

    /**
     * The Java name IRefflag, used by both accessors, does not match the key IRegflag. Only the
     * annotation decides what appears on the wire, so keep it unchanged when renaming the field.
     */
    @SerializedName("IRegflag")
    private String IRefflag="";

    @SerializedName("IDevid")
    private String IDevid="";

    @SerializedName("IDevtype")
    private String IDevtype="";

    @SerializedName("IAppver")
    private String IAppver="";

    public String getKmetr ()
    {
        return Kmetr;
    }

    public String getMobno ()
    {
        return Mobno;
    }

    public String getAddrs ()
    {
        return Addrs;
    }

    public String getFlag ()
    {
        return Flag;
    }

    public String getDrvnm ()
    {
        return Drvnm;
    }

    public String getName1 ()
    {
        return Name1;
    }

    public String getRepdt ()
    {
        return Repdt;
    }

    public String getReptm ()
    {
        return Reptm;
    }

    public String getStats ()
    {
        return Stats;
    }

    public String getModel ()
    {
        return Model;
    }

    public String getPstlz ()
    {
        return Pstlz;
    }

    public String getStreet ()
    {
        return Street;
    }

    public String getCountry ()
    {
        return Country;
    }

    public String getRegion ()
    {
        return Region;
    }

    public String getDistrict ()
    {
        return District;
    }

    public String getEngno ()
    {
        return Engno;
    }

    public String getVhreg ()
    {
        return Vhreg;
    }

    public String getCity ()
    {
        return City;
    }

    public String getDrvph ()
    {
        return Drvph;
    }

    public String getChsno ()
    {
        return Chsno;
    }

    public String getSourc ()
    {
        return Sourc;
    }

    public String getKunnr ()
    {
        return Kunnr;
    }

    /**
     * Setters store whatever they are given, null included. A field set to null drops out of the
     * JSON under Gson's default settings, just like the unset Mobindex.
     */
    public void setKmetr (String Kmetr)
    {
        this.Kmetr = Kmetr;
    }

    public void setMobno (String Mobno)
    {
        this.Mobno = Mobno;
    }

    public void setAddrs (String Addrs)
    {
        this.Addrs = Addrs;
    }

    public void setFlag (String Flag)
    {
        this.Flag = Flag;
    }

    public void setDrvnm (String Drvnm)
    {
        this.Drvnm = Drvnm;
    }

    public void setName1 (String Name1)
    {
        this.Name1 = Name1;
    }

    public void setRepdt (String Repdt)
    {
        this.Repdt = Repdt;
    }

    public void setReptm (String Reptm)
    {
        this.Reptm = Reptm;
    }

    public void setStats (String Stats)
    {
        this.Stats = Stats;
    }

    public void setModel (String Model)
    {
        this.Model = Model;
    }

    public void setPstlz (String Pstlz)
    {
        this.Pstlz = Pstlz;
    }

    public void setStreet (String Street)
    {
        this.Street = Street;
    }

    public void setCountry (String Country)
    {
        this.Country = Country;
    }

    public void setRegion (String Region)
    {
        this.Region = Region;
    }

    public void setDistrict (String District)
    {
        this.District = District;
    }

    public void setEngno (String Engno)
    {
        this.Engno = Engno;
    }

    public void setVhreg (String Vhreg)
    {
        this.Vhreg = Vhreg;
    }

    public void setCity (String City)
    {
        this.City = City;
    }

    public void setDrvph (String Drvph)
    {
        this.Drvph = Drvph;
    }

    public void setChsno (String Chsno)
    {
        this.Chsno = Chsno;
    }

    public void setSourc (String Sourc)
    {
        this.Sourc = Sourc;
    }

    public void setKunnr (String Kunnr)
    {
        this.Kunnr = Kunnr;
    }

    public void setQutno (String Qutno)
    {
        this.Qutno = Qutno;
    }

    public void setSrpid (String Srpid)
    {
        this.Srpid = Srpid;
    }

    public String getQutno ()
    {
        return Qutno;
    }

    public String getSrpid ()
    {
        return Srpid;
    }

    public void setEQutno (String EQutno)
    {
        this.EQutno = EQutno;
    }

    public String getEQutno ()
    {
        return EQutno;
    }

    public void setQmnum (String Qmnum)
    {
        this.Qmnum = Qmnum;
    }

    public String getQmnum ()
    {
        return Qmnum;
    }

    public void setDbmno (String Dbmno)
    {
        this.Dbmno = Dbmno;
    }

    public String getDbmno ()
    {
        return Dbmno;
    }

    public void setDriverLicNumber (String DriverLicNumber)
    {
        this.DriverLicNumber = DriverLicNumber;
    }

    public String getDriverLicNumber ()
    {
        return DriverLicNumber;
    }

    public void setLicExpDt (String LicExpDt)
    {
        this.LicExpDt = LicExpDt;
    }

    public String getLicExpDt ()
    {
        return LicExpDt;
    }

    /**
     * From here on, setters take a lower-case parameter and assign the capitalised field without
     * this. That works only because Java names are case-sensitive: a parameter spelled exactly
     * like the field would shadow it, and the assignment would leave the field unchanged.
     */
    public void setAppdt (String appdt)
    {
        Appdt = appdt;
    }

    public String getAppdt ()
    {
        return Appdt;
    }

    public void setApptm (String apptm)
    {
        Apptm = apptm;
    }

    public String getApptm ()
    {
        return Apptm;
    }

    public void setZhour (String zhour)
    {
        Zhour = zhour;
    }

    public void setFleetcounterunit (String fleetcounterunit)
    {
        Fleetcounterunit = fleetcounterunit;
    }

    public void setDlrcd (String dlrcd)
    {
        Dlrcd = dlrcd;
    }

    public void setDlrnm (String dlrnm)
    {
        Dlrnm = dlrnm;
    }

    public void setSaorg (String saorg)
    {
        Saorg = saorg;
    }

    public String getSaorg ()
    {
        return Saorg;
    }

    public void setSognm (String sognm)
    {
        Sognm = sognm;
    }

    public String getSognm ()
    {
        return Sognm;
    }

    public void setEstim (String estim)
    {
        Estim = estim;
    }

    public String getEstim ()
    {
        return Estim;
    }

    public void setCurrency (String currency)
    {
        Currency = currency;
    }

    public String getCurrency ()
    {
        return Currency;
    }

    public void setSernm (String sernm)
    {
        Sernm = sernm;
    }

    public String getSernm ()
    {
        return Sernm;
    }

    public void setSerph (String serph)
    {
        Serph = serph;
    }

    public void setVkgrp (String vkgrp)
    {
        Vkgrp = vkgrp;
    }

    public void setVkbur (String vkbur)
    {
        Vkbur = vkbur;
    }

    public String getVkbur ()
    {
        return Vkbur;
    }
    public String getSerph ()
    {
        return Serph;
    }


    public String getZhour ()
    {
        return Zhour;
    }

    public String getFleetcounterunit ()
    {
        return Fleetcounterunit;
    }

    public String getDlrcd ()
    {
        return Dlrcd;
    }

    public String getDlrnm ()
    {
        return Dlrnm;
    }

    public String getVkgrp ()
    {
        return Vkgrp;
    }

    public void setAwtyp (String Awtyp)
    {
        this.Awtyp = Awtyp;
    }

    public String getAwtyp ()
    {
        return Awtyp;
    }

    public String getOrderstsdesc() {
        return orderstsdesc;
    }

    public void setOrderstsdesc(String orderstsdesc) {
        this.orderstsdesc = orderstsdesc;
    }

    public String getRegdate() {
        return Regdate;
    }

    public void setRegdate(String Regdate) {
        this.Regdate = Regdate;
    }

    /**
     * Returns Sec_read, not Kmetr, despite the name.
     */
    public String getKmetrSec() {
        return Sec_read;
    }

    /**
     * The parameter is named Kmetr but is stored into Sec_read; the Kmetr field is left untouched.
     */
    public void setKmetrSec(String Kmetr) {
        this.Sec_read = Kmetr;
    }

    public String getFleetcounterunitSec() {
        return Sec_unit;
    }

    /**
     * Stores into Sec_unit; the parameter name Kmetr has no link to the Kmetr field.
     */
    public void setFleetcounterunitSec(String Kmetr) {
        this.Sec_unit = Kmetr;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getIRefflag() {
        return IRefflag;
    }

    public void setIRefflag(String IRefflag) {
        this.IRefflag = IRefflag;
    }

    public String getIDevid() {
        return IDevid;
    }

    public void setIDevid(String IDevid) {
        this.IDevid = IDevid;
    }

    public String getIDevtype() {
        return IDevtype;
    }

    public void setIDevtype(String IDevtype) {
        this.IDevtype = IDevtype;
    }

    public void setIAppver(String IAppver) {
        this.IAppver = IAppver;
    }

    public String getIAppver() {
        return IAppver;
    }

    /**
     * Passing null here restores the unset state, in which the key is omitted under default Gson
     * settings.
     */
    public void setMobindex(String mobindex) {
        Mobindex = mobindex;
    }

    public String getMobindex() {
        return Mobindex;
    }
}
