/*
 * Maps one JSON record onto fields through Gson, where each @SerializedName gives the exact,
 * case-sensitive key read into that field and written back from it. Most values are kept as
 * Strings, but the keys Estim and Kmetr are parsed into BigDecimal fields, while the String fields
 * estim and kmetr behind getEstim and getKmetr are filled only through their setters or by keys
 * spelled like the field names. The key Sernm feeds the field sognm. Under Gson's default naming,
 * fields without an annotation are matched and written under their own names. Each accessor
 * touches only its own field, so nothing in the class links one field to another.
 */
package com.al.serviceappqa.models;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class JobStatus {

    /**
     * Keys in these annotations repeat the field names exactly; a field can be renamed without
     * affecting parsing as long as its annotation stays, while changing the annotation changes
     * which JSON key fills it.
     */
    @SerializedName("Qutno")
    private String Qutno;

    @SerializedName("Qmnum")
    private String Qmnum;

    @SerializedName("Dbmno")
    private String Dbmno;

    @SerializedName("Sourc")
    private String Sourc;

    @SerializedName("Srpid")
    private String Srpid;

    @SerializedName("Stats")
    private String Stats;

    /**
     * Actjc, Actqt, Tatjc and Tatqt are declared near the end with no annotation, so they are read
     * and written under their own field names; this getter returns null until such a key arrives
     * or setActjc runs.
     */
    public String getActjc() {
        return Actjc;
    }

    public void setActjc(String actjc) {
        Actjc = actjc;
    }

    public String getActqt() {
        return Actqt;
    }

    public void setActqt(String actqt) {
        Actqt = actqt;
    }

    @SerializedName("Engno")
    private String Engno;

    @SerializedName("Chsno")
    private String Chsno;

    @SerializedName("Vhreg")
    private String Vhreg;

    @SerializedName("Model")
    private String Model;

    @SerializedName("Kunnr")
    private String Kunnr;

    @SerializedName("Name1")
    private String Name1;

    @SerializedName("Mobno")
    private String Mobno;

    @SerializedName("Addrs")
    private String Addrs;

    /**
     * Returns the flag stored by setDeletionSelected; the getter keeps the is prefix while the
     * setter drops it.
     */
    public boolean isDeletionSelected() {
        return isDeletionSelected;
    }

    public void setDeletionSelected(boolean deletionSelected) {
        isDeletionSelected = deletionSelected;
    }

    /**
     * The only String in the class with a non-null default, the empty string; if the key is absent
     * from the JSON, it keeps that default because Gson builds the object through the no-argument
     * constructor.
     */
    private String isSearchLovRequired = "";

    public String getIsSearchLovRequired() {
        return isSearchLovRequired;
    }

    public void setIsSearchLovRequired(String isSearchLovRequired) {
        this.isSearchLovRequired = isSearchLovRequired;
    }

    /**
     * The I-prefixed getters and setters from here each touch only their own field, which is
     * filled from a key of the same spelling.
     */
    public String getIParnr() {
        return IParnr;
    }

    public void setIParnr(String IParnr) {
        this.IParnr = IParnr;
    }

    public String getIPanif() {
        return IPanif;
    }

    public void setIPanif(String IPanif) {
        this.IPanif = IPanif;
    }

    public String getIPenfb() {
        return IPenfb;
    }

    public void setIPenfb(String IPenfb) {
        this.IPenfb = IPenfb;
    }

    public String getIPenfd() {
        return IPenfd;
    }

    public void setIPenfd(String IPenfd) {
        this.IPenfd = IPenfd;
    }

    public String getIMobno() {
        return IMobno;
    }

    public void setIMobno(String IMobno) {
        this.IMobno = IMobno;
    }

    public String getIQutno() {
        return IQutno;
    }

    public void setIQutno(String IQutno) {
        this.IQutno = IQutno;
    }

    public String getIVhreg() {
        return IVhreg;
    }

    public void setIVhreg(String IVhreg) {
        this.IVhreg = IVhreg;
    }

    public String getICustomer() {
        return ICustomer;
    }

    public void setICustomer(String ICustomer) {
        this.ICustomer = ICustomer;
    }

    public String getIMehna() {
        return IMehna;
    }

    public void setIMehna(String IMehna) {
        this.IMehna = IMehna;
    }

    public String getIWornc() {
        return IWornc;
    }

    public void setIWornc(String IWornc) {
        this.IWornc = IWornc;
    }

    @SerializedName("Type")
    private String Type;

    @SerializedName("ICustomer")
    private String ICustomer;


    @SerializedName("Message")
    private String Message;

    @SerializedName("IWornc")
    private String IWornc;

    @SerializedName("IMehna")
    private String IMehna;

    @SerializedName("IQutno")
    private String IQutno;

    @SerializedName("IMobno")
    private String IMobno;

    @SerializedName("IPenfd")
    private String IPenfd;

    @SerializedName("IPenfb")
    private String IPenfb;

    @SerializedName("IPanif")
    private String IPanif;

    @SerializedName("IVhreg")
    private String IVhreg;

    @SerializedName("IParnr")
    private String IParnr;

    @SerializedName("Street")
    private String Street;

    @SerializedName("City")
    private String City;

    @SerializedName("District")
    private String District;

    @SerializedName("Region")
    private String Region;

    @SerializedName("Country")
    private String Country;

    @SerializedName("Orderstsdesc")
    private String Orderstsdesc;

    @SerializedName("Pstlz")
    private String Pstlz;

    @SerializedName("Appdt")
    private String Appdt;

    @SerializedName("Apptm")
    private String Apptm;

    @SerializedName("Repdt")
    private String Repdt;

    @SerializedName("Reptm")
    private String Reptm;

    @SerializedName("Drvnm")
    private String Drvnm;

    @SerializedName("Drvph")
    private String Drvph;

    @SerializedName("Zhour")
    private String Zhour;

    /**
     * Plain String with no annotation: Gson reads it only from a key spelled kmetr, so a record
     * carrying Kmetr leaves it null and fills dummyKmetr instead.
     */
    private String kmetr;

    @SerializedName("Dlrcd")
    private String Dlrcd;

    @SerializedName("Dlrnm")
    private String Dlrnm;

    @SerializedName("Saorg")
    private String Saorg;

    /**
     * The key is Sernm but the field is sognm, so getSognm returns what the JSON sent as Sernm,
     * and Gson writes it back out under Sernm.
     */
    @SerializedName("Sernm")
    private String sognm;

    /**
     * Like kmetr, this String is not filled from Estim; it holds whatever setEstim last stored, or
     * null.
     */
    private String estim;

    /**
     * Estim is parsed as a BigDecimal, so a JSON number and a numeric string both work, while a
     * value that is not a decimal makes the whole parse fail.
     */
    @SerializedName("Estim")
    private BigDecimal dummyEstim;


    /**
     * Same handling as dummyEstim for the Kmetr key; for example, 12.50 in the JSON arrives here
     * as BigDecimal 12.50 with its scale of 2 kept.
     */
    @SerializedName("Kmetr")
    private BigDecimal dummyKmetr;

    public BigDecimal getDummyEstim() {
        return dummyEstim;
    }

    public void setDummyEstim(BigDecimal dummyEstim) {
        this.dummyEstim = dummyEstim;
    }

    public BigDecimal getDummyKmetr() {
        return dummyKmetr;
    }

    public void setDummyKmetr(BigDecimal dummyKmetr) {
        this.dummyKmetr = dummyKmetr;
    }

    /**
     * Apart from a key named estim, this is the only way to give getEstim a value; it does not
     * touch dummyEstim.
     */
    public void setEstim(String estim) {
        this.estim = estim;
    }

    /**
     * Sets the String kmetr only; dummyKmetr keeps the parsed value.
     */
    public void setKmetr(String kmetr) {
        this.kmetr = kmetr;
    }

    /**
     * Not annotated and not transient, so it takes part in the JSON both ways under the key
     * isDeletionSelected; it defaults to false.
     */
    private boolean isDeletionSelected;

    public String getSourc() {
        return Sourc;
    }

    public void setSourc(String sourc) {
        Sourc = sourc;
    }


    public String getSrpid() {
        return Srpid;
    }

    public void setSrpid(String srpid) {
        Srpid = srpid;
    }

    public String getStats() {
        return Stats;
    }

    public void setStats(String stats) {
        Stats = stats;
    }

    public String getDlrcd() {
        return Dlrcd;
    }

    public void setDlrcd(String dlrcd) {
        Dlrcd = dlrcd;
    }

    public String getDlrnm() {
        return Dlrnm;
    }

    public void setDlrnm(String dlrnm) {
        Dlrnm = dlrnm;
    }


    public String getQutno() {
        return Qutno;
    }

    public void setQutno(String qutno) {
        Qutno = qutno;
    }

    public String getQmnum() {
        return Qmnum;
    }

    public void setQmnum(String qmnum) {
        Qmnum = qmnum;
    }

    public String getDbmno() {
        return Dbmno;
    }

    public void setDbmno(String dbmno) {
        Dbmno = dbmno;
    }

    //Engine Number

    public String getEngno() {
        return Engno;
    }

    public void setEngno(String engno) {
        Engno = engno;
    }

    //Chassis Number
    public String getChsno() {
        return Chsno;
    }

    public void setChsno(String chsno) {
        Chsno = chsno;
    }

    //Vehicle Registration Number
    public String getVhreg() {
        return Vhreg;
    }

    public void setVhreg(String vhreg) {
        Vhreg = vhreg;
    }


    //Model
    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    //Customer Number
    public String getKunnr() {
        return Kunnr;
    }

    public void setKunnr(String kunnr) {
        Kunnr = kunnr;
    }

    //Customer Name
    public String getName1() {
        return Name1;
    }

    public void setName1(String name1) {
        Name1 = name1;
    }


    //Mobile Number
    public String getMobno() {
        return Mobno;
    }

    public void setMobno(String mobno) {
        Mobno = mobno;
    }


    public String getAddrs() {
        return Addrs;
    }

    public void setAddrs(String addrs) {
        Addrs = addrs;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getOrderstsdesc() {
        return Orderstsdesc;
    }

    public void setOrderstsdesc(String orderstsdesc) {
        Orderstsdesc = orderstsdesc;
    }

    public String getPstlz() {
        return Pstlz;
    }

    public void setPstlz(String pstlz) {
        Pstlz = pstlz;
    }

    public String getAppdt() {
        return Appdt;
    }

    public void setAppdt(String appdt) {
        Appdt = appdt;
    }

    public String getApptm() {
        return Apptm;
    }

    public void setApptm(String apptm) {
        Apptm = apptm;
    }


    public String getRepdt() {
        return Repdt;
    }

    public void setRepdt(String repdt) {
        Repdt = repdt;
    }

    public String getReptm() {
        return Reptm;
    }

    public void setReptm(String reptm) {
        Reptm = reptm;
    }


    public String getDrvnm() {
        return Drvnm;
    }

    public void setDrvnm(String drvnm) {
        Drvnm = drvnm;
    }

    public String getDrvph() {
        return Drvph;
    }

    public void setDrvph(String drvph) {
        Drvph = drvph;
    }

    /**
     * Returns the String field, not dummyKmetr; for a parsed record it stays null unless setKmetr
     * copied a value in.
     */
    public String getKmetr() {
        return kmetr;
    }

    public String getZhour() {
        return Zhour;
    }

    public void setZhour(String zhour) {
        Zhour = zhour;
    }


    public String getSaorg() {
        return Saorg;
    }

    public void setSaorg(String saorg) {
        Saorg = saorg;
    }

    /**
     * Returns the value read from the Sernm key.
     */
    public String getSognm() {
        return sognm;
    }

    /**
     * Returns the String estim, separate from getDummyEstim, which holds the parsed Estim value.
     */
    public String getEstim() {
        return estim;
    }

    public void setSognm(String sognm) {
        this.sognm = sognm;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * These four have no annotation and use their field names as keys, case included.
     */
    private String Actjc;
    private String Actqt;
    private String Tatjc;
    private String Tatqt;

    public String getTatjc() {
        return Tatjc;
    }

    public void setTatjc(String tatjc) {
        Tatjc = tatjc;
    }

    public String getTatqt() {
        return Tatqt;
    }

    public void setTatqt(String tatqt) {
        Tatqt = tatqt;
    }
}
