/*
 * Holds one record of a JSON response as Gson reads it. Each @SerializedName ties a capitalised
 * JSON key to a private field, and Gson writes the fields directly by reflection, so the getters
 * and setters serve the app's own code and are not called during parsing. Records reach callers
 * through the JobQuotesRoot, JobQuotesD and results chain. All fields are Strings except the
 * numeric "Kmetr" value, which is parsed into a BigDecimal. No method checks or converts anything,
 * so nulls and empty strings pass through unchanged.
 */
package com.al.serviceappqa.models;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson uses to create instances, so field
 * initialisers such as the one on isSearchLovRequired run before JSON values are written in.
 */
public class JobQuotes {
    @SerializedName("Stats")
    private String Stats;
    @SerializedName("ICustomer")
    private String ICustomer;
    @SerializedName("IStatus")
    private String IStatus;
    @SerializedName("IMobno")
    private String IMobno;
    @SerializedName("Gstno")
    private String Gstno;
    @SerializedName("Dbmno")
    private String Dbmno;
    @SerializedName("Qutno")
    private String Qutno;
    @SerializedName("Qmnum")
    private String Qmnum;
    @SerializedName("Srpid")
    private String Srpid;
    @SerializedName("Sourc")
    private String Sourc;
    @SerializedName("Engno")
    private String Engno;
    @SerializedName("Chsno")
    private String Chsno;
    /**
     * The JSON key is "IVehno" while the field and its accessors say IVhreg, so getIVhreg returns
     * that key's value, which is separate from the "Vhreg" value held by the next field.
     */
    @SerializedName("IVehno")
    private String IVhreg;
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
    @SerializedName("Pstlz")
    private String Pstlz;
    @SerializedName("Sapgstn")
    private String Sapgstn;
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
    /**
     * Gson reads "Kmetr" into a BigDecimal from either a JSON number or a numeric string; any
     * other value, an empty string included, makes Gson throw JsonSyntaxException and the whole
     * response fails to parse.
     */
    @SerializedName("Kmetr")
    private BigDecimal dummtKmetr;
    /**
     * Has no annotation, so under Gson's default naming this takes only a key spelled exactly
     * "kmetr"; it is independent of dummtKmetr, and nothing here copies one into the other.
     */
    private String kmetr;
    /**
     * Filled from the "Fleetcountersize" key, not from a key matching the field name.
     */
    @SerializedName("Fleetcountersize")
    private String fleetCounterUnit;
    @SerializedName("Zhour")
    private String Zhour;
    @SerializedName("Dlrcd")
    private String Dlrcd;
    @SerializedName("Dlrnm")
    private String Dlrnm;
    @SerializedName("Awtyp")
    private String Awtyp;
    @SerializedName("Chdate")
    private String Chdate;
    @SerializedName("Chtime")
    private String Chtime;
    @SerializedName("Documentdate")
    private String Documentdate;
    @SerializedName("Type")
    private String Type;
    @SerializedName("Vpart")
    private String vpart;

    @SerializedName("Sernm")
    private String sernm;
    @SerializedName("Serph")
    private String serph;

    @SerializedName("Message")
    private String Message;
    @SerializedName("Saldt")
    private String Saldt;
    @SerializedName("Saorg")
    private String Saorg;

    /**
     * warranty and warrantyType have no annotation, so Gson reads and writes them under their
     * field names; if neither key is in the JSON they stay null until a caller sets them.
     */
    private String warranty;
    private String warrantyType;

    /**
     * Starts non-null, so it keeps this initial value for records whose JSON lacks the key, and
     * Gson still writes it out when serialising because by default Gson skips only null fields.
     */
    private String isSearchLovRequired = "";

    public String getAddrs() {
        return Addrs;
    }

    public String getAppdt() {
        return Appdt;
    }

    public String getApptm() {
        return Apptm;
    }

    public String getAwtyp() {
        return Awtyp;
    }

    public String getChdate() {
        return Chdate;
    }

    public String getChsno() {
        return Chsno;
    }

    public String getChtime() {
        return Chtime;
    }

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public String getDbmno() {
        return Dbmno;
    }

    public String getDistrict() {
        return District;
    }

    public String getDlrcd() {
        return Dlrcd;
    }

    public String getDlrnm() {
        return Dlrnm;
    }

    public String getDocumentdate() {
        return Documentdate;
    }

    public String getDrvnm() {
        return Drvnm;
    }

    public String getDrvph() {
        return Drvph;
    }

    /**
     * Returns the value parsed from "Kmetr"; null when the key was absent or held JSON null.
     */
    public BigDecimal getDummtKmetr() {
        return dummtKmetr;
    }

    public String getEngno() {
        return Engno;
    }

    public String getFleetCounterUnit() {
        return fleetCounterUnit;
    }

    public String getGstno() {
        return Gstno;
    }

    public String getICustomer() {
        return ICustomer;
    }

    public String getIMobno() {
        return IMobno;
    }

    public String getIStatus() {
        return IStatus;
    }

    /**
     * Returns the value of the "IVehno" key, not "Vhreg".
     */
    public String getIVhreg() {
        return IVhreg;
    }

    /**
     * Returns null only if a caller passed null to the setter or the JSON held an explicit null
     * for this key.
     */
    public String getIsSearchLovRequired() {
        return isSearchLovRequired;
    }

    /**
     * Returns the unannotated String kmetr, not the parsed "Kmetr" number; getDummtKmetr gives the
     * value that came from that key.
     */
    public String getKmetr() {
        return kmetr;
    }

    public String getKunnr() {
        return Kunnr;
    }

    public String getMessage() {
        return Message;
    }

    public String getMobno() {
        return Mobno;
    }

    public String getModel() {
        return Model;
    }

    public String getName1() {
        return Name1;
    }

    public String getPstlz() {
        return Pstlz;
    }

    public String getQmnum() {
        return Qmnum;
    }

    public String getQutno() {
        return Qutno;
    }

    public String getRegion() {
        return Region;
    }

    public String getRepdt() {
        return Repdt;
    }

    public String getReptm() {
        return Reptm;
    }

    public String getSaldt() {
        return Saldt;
    }

    public String getSaorg() {
        return Saorg;
    }

    public String getSapgstn() {
        return Sapgstn;
    }

    public String getSernm() {
        return sernm;
    }

    public String getSerph() {
        return serph;
    }

    public String getSourc() {
        return Sourc;
    }

    public String getSrpid() {
        return Srpid;
    }

    public String getStats() {
        return Stats;
    }

    public String getStreet() {
        return Street;
    }

    public String getType() {
        return Type;
    }

    /**
     * Returns the "Vhreg" key's value, which is a different field from the one getIVhreg returns.
     */
    public String getVhreg() {
        return Vhreg;
    }

    public String getVpart() {
        return vpart;
    }

    public String getWarranty() {
        return warranty;
    }

    public String getWarrantyType() {
        return warrantyType;
    }

    public String getZhour() {
        return Zhour;
    }

    public void setAddrs(String addrs) {
        Addrs = addrs;
    }

    public void setAppdt(String appdt) {
        Appdt = appdt;
    }

    public void setApptm(String apptm) {
        Apptm = apptm;
    }

    public void setAwtyp(String awtyp) {
        Awtyp = awtyp;
    }

    public void setChdate(String chdate) {
        Chdate = chdate;
    }

    public void setChsno(String chsno) {
        Chsno = chsno;
    }

    public void setChtime(String chtime) {
        Chtime = chtime;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setDbmno(String dbmno) {
        Dbmno = dbmno;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setDlrcd(String dlrcd) {
        Dlrcd = dlrcd;
    }

    public void setDlrnm(String dlrnm) {
        Dlrnm = dlrnm;
    }

    public void setDocumentdate(String documentdate) {
        Documentdate = documentdate;
    }

    public void setDrvnm(String drvnm) {
        Drvnm = drvnm;
    }

    public void setDrvph(String drvph) {
        Drvph = drvph;
    }

    /**
     * Accepts null and enforces no scale or range, so Gson serialises whatever is passed here
     * under "Kmetr".
     */
    public void setDummtKmetr(BigDecimal dummtKmetr) {
        this.dummtKmetr = dummtKmetr;
    }

    public void setEngno(String engno) {
        Engno = engno;
    }

    public void setFleetCounterUnit(String fleetCounterUnit) {
        this.fleetCounterUnit = fleetCounterUnit;
    }

    public void setGstno(String gstno) {
        Gstno = gstno;
    }

    public void setICustomer(String ICustomer) {
        this.ICustomer = ICustomer;
    }

    public void setIMobno(String IMobno) {
        this.IMobno = IMobno;
    }

    public void setIStatus(String IStatus) {
        this.IStatus = IStatus;
    }

    /**
     * Sets the field that Gson serialises under "IVehno", so outgoing JSON changes that key and
     * leaves "Vhreg" alone.
     */
    public void setIVhreg(String IVhreg) {
        this.IVhreg = IVhreg;
    }

    /**
     * Passing null here replaces the initial non-null value, after which the getter returns null.
     */
    public void setIsSearchLovRequired(String isSearchLovRequired) {
        this.isSearchLovRequired = isSearchLovRequired;
    }

    /**
     * Changes only the text field; dummtKmetr keeps its parsed value, so the two can differ after
     * this call.
     */
    public void setKmetr(String kmetr) {
        this.kmetr = kmetr;
    }

    public void setKunnr(String kunnr) {
        Kunnr = kunnr;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMobno(String mobno) {
        Mobno = mobno;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setName1(String name1) {
        Name1 = name1;
    }

    public void setPstlz(String pstlz) {
        Pstlz = pstlz;
    }

    public void setQmnum(String qmnum) {
        Qmnum = qmnum;
    }

    public void setQutno(String qutno) {
        Qutno = qutno;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public void setRepdt(String repdt) {
        Repdt = repdt;
    }

    public void setReptm(String reptm) {
        Reptm = reptm;
    }

    public void setSaldt(String saldt) {
        Saldt = saldt;
    }

    public void setSaorg(String saorg) {
        Saorg = saorg;
    }

    public void setSapgstn(String sapgstn) {
        Sapgstn = sapgstn;
    }

    public void setSernm(String sernm) {
        this.sernm = sernm;
    }

    public void setSerph(String serph) {
        this.serph = serph;
    }

    public void setSourc(String sourc) {
        Sourc = sourc;
    }

    public void setSrpid(String srpid) {
        Srpid = srpid;
    }

    public void setStats(String stats) {
        Stats = stats;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setVhreg(String vhreg) {
        Vhreg = vhreg;
    }

    public void setVpart(String vpart) {
        this.vpart = vpart;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public void setWarrantyType(String warrantyType) {
        this.warrantyType = warrantyType;
    }

    /**
     * Like every setter here, this assigns the argument as given, with no trimming, checking or
     * null guard.
     */
    public void setZhour(String zhour) {
        Zhour = zhour;
    }
}
