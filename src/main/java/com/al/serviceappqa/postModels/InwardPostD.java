package com.al.serviceappqa.postModels;

import r4.c_2;

public class InwardPostD
{
    /**
     * Mobindex is the only field with no initializer, so getMobindex returns null until
     * setMobindex is called. Every other getter starts from a non-null default.
     */
    @c_2("Mobindex")
    private String Mobindex;

    @c_2("Mobno")
    private String Mobno="";

    /**
     * The numeric-looking defaults are fixed strings: Kmetr and Sec_read start as "0.0", Estim as
     * "0.00". Code that compares against these defaults must match that exact text, since "0" or
     * "0.00" would not equal "0.0".
     */
    @c_2("Kmetr")
    private String Kmetr="0.0";

    @c_2("Addrs")
    private String Addrs="";

    @c_2("Flag")
    private String Flag="";

    @c_2("Drvnm")
    private String Drvnm="";

    @c_2("Name1")
    private String Name1="";

    @c_2("Repdt")
    private String Repdt="";

    @c_2("Reptm")
    private String Reptm="";

    @c_2("Stats")
    private String Stats="";

    @c_2("Model")
    private String Model="";

    @c_2("Pstlz")
    private String Pstlz="";

    @c_2("Street")
    private String Street="";

    @c_2("Country")
    private String Country="";

    @c_2("Region")
    private String Region="";

    @c_2("District")
    private String District="";

    @c_2("Engno")
    private String Engno="";

    @c_2("Vhreg")
    private String Vhreg="";

    @c_2("City")
    private String City="";

    @c_2("Drvph")
    private String Drvph="";

    @c_2("Chsno")
    private String Chsno="";

    @c_2("Sourc")
    private String Sourc="";

    @c_2("Kunnr")
    private String Kunnr="";

    @c_2("EQutno")
    private String EQutno="";

    @c_2("Qutno")
    private String Qutno="";

    @c_2("Qmnum")
    private String Qmnum="";

    @c_2("Dbmno")
    private String Dbmno="";

    @c_2("Srpid")
    private String Srpid="";

    @c_2("IDrvLicnum")
    private String DriverLicNumber="";

    @c_2("ILicExp")
    private String LicExpDt="";

    @c_2("Appdt")
    private String Appdt="";

    @c_2("Apptm")
    private String Apptm="";

    @c_2("Zhour")//RDC Label
    private String Zhour="";

    @c_2("Fleetcounterunit")
    private String Fleetcounterunit="";

    /**
     * Sec_unit and Sec_read have no accessors under their own names. They are reached through
     * getFleetcounterunitSec/setFleetcounterunitSec and getKmetrSec/setKmetrSec.
     */
    @c_2("Sec_unit")
    private String Sec_unit="";

    @c_2("Dlrcd")
    private String Dlrcd="";

    @c_2("Dlrnm")
    private String Dlrnm="";

    @c_2("Saorg")
    private String Saorg="";

    @c_2("Sognm")
    private String Sognm="";

    @c_2("Estim")
    private String Estim="0.00";

    @c_2("Currency")
    private String Currency="";

    @c_2("Sernm")
    private String Sernm="";

    @c_2("Serph")
    //Service Advisor Phone
    private String Serph="";

    @c_2("Vkgrp")
    private String Vkgrp="";

    @c_2("Vkbur")
    //Sales Center Code
    private String Vkbur="";

    @c_2("Awtyp")
    //Action Type
    private String Awtyp="";

    @c_2("orderstsdesc")
    private String orderstsdesc="";

    @c_2("Regdate")
    //SYSTEM DATE
    private String Regdate="";

    @c_2("Sec_read")
    private String Sec_read="0.0";

    @c_2("Type")
    private String Type="";

    @c_2("Message")
    private String Message="";

    /**
     * The annotation value is "IRegflag", while the field and its accessors use IRefflag, so a
     * search by either spelling finds only one side.
     */
    @c_2("IRegflag")
    private String IRefflag="";

    @c_2("IDevid")
    private String IDevid="";

    @c_2("IDevtype")
    private String IDevtype="";

    @c_2("IAppver")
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
     * From here the setters take lower-case parameter names, so the plain assignment reaches the
     * capitalized field without needing this. A parameter with exactly the field's name would turn
     * the line into a self-assignment and leave the field unchanged.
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
     * Reads and writes Sec_read, not Kmetr, so the primary reading and this second one are stored
     * separately.
     */
    public String getKmetrSec() {
        return Sec_read;
    }

    public void setKmetrSec(String Kmetr) {
        this.Sec_read = Kmetr;
    }

    public String getFleetcounterunitSec() {
        return Sec_unit;
    }

    /**
     * The parameter is named Kmetr, but the value goes into Sec_unit and Kmetr itself is not
     * touched.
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

    public void setMobindex(String mobindex) {
        Mobindex = mobindex;
    }

    public String getMobindex() {
        return Mobindex;
    }
}
