/*
 * Holds one record of a Gson-parsed JSON response, with each @SerializedName field taking the
 * value of the key named in its annotation, and getters and setters that read and write fields
 * with no checks or conversions. VehicleHistoryD collects these records in a list under "results",
 * and VehicleHistoryRoot wraps that list under "d", matching a body shaped like
 * {"d":{"results":[...]}}. The keys Cumkm, Outputfrom, Outputto, Prekm, Wtyrtime, Amked and Amkst
 * are parsed as BigDecimal into the dummy-prefixed fields. Their same-named String fields are
 * either transient or bound to a differently cased key, so parsing leaves them apart from the
 * numbers. Fields with no annotation are matched by their own name under Gson's default naming.
 */
package com.al.serviceappqa.models;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields by reflection and does not call the setters, so a setter runs only when
 * other code calls it. Key matching is case-sensitive, so a key spelled "addrs" would not reach
 * Addrs.
 */
public class VehicleHistory {
    @SerializedName("Addrs")
    private String Addrs;
    @SerializedName("Amcat")
    private String Amcat;
    @SerializedName("Amckm")
    private String Amckm;
    @SerializedName("Amcpr")
    private String Amcpr;

    /**
     * Returns the String field amked, not the number parsed from the JSON key "Amked"; that number
     * is read through getDummyAmked.
     */
    public String getAmked() {
        return amked;
    }

    public void setAmked(String amked) {
        this.amked = amked;
    }

    /**
     * With no annotation, Gson's default naming gives this field the key "amked". Because matching
     * is case-sensitive, it does not clash with "Amked" on dummyAmked, and it stays null for a
     * response that carries only "Amked".
     */
    private String amked;
    /**
     * Same arrangement as amked: the default key is "amkst", which is distinct from the "Amkst"
     * key held by dummyAmkst.
     */
    private String amkst;
    public String getAmkst() {
        return amkst;
    }

    public void setAmkst(String amkst) {
        this.amkst = amkst;
    }




    @SerializedName("Amkut")
    private String Amkut;
    @SerializedName("Branchid")
    private String Branchid;
    @SerializedName("Branchname")
    private String Branchname;
    @SerializedName("Cdate")
    private String Cdate;
    @SerializedName("Chsno")
    private String Chsno;
    @SerializedName("City")
    private String City;
    /**
     * Read from "Cnthrfrom". Together with cnthrto, which is read from "Cnthrto" further down, it
     * stays a plain String with no numeric parsing.
     */
    @SerializedName("Cnthrfrom")
    private String cnthrfrom;

    public String getCnthrfrom() {
        return cnthrfrom;
    }

    public String getCnthrto() {
        return cnthrto;
    }

    public void setCnthrto(String cnthrto) {
        this.cnthrto = cnthrto;
    }

    public void setCnthrfrom(String cnthrfrom) {
        this.cnthrfrom = cnthrfrom;
    }

    /**
     * Unannotated, so Gson's default naming maps it to the key "Count"; the value is kept as text.
     */
    private String Count;
    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }



    @SerializedName("Cnthrto")
    private String cnthrto;


    @SerializedName("Country")
    private String Country;
    @SerializedName("Ctype")
    private String Ctype;

    /**
     * Returns what Gson parsed from "Cumkm", or null when the key was absent or held JSON null.
     */
    public BigDecimal getDummyCumkm() {
        return dummyCumkm;
    }

    public BigDecimal getDummyOutputFrom() {
        return dummyOutputFrom;
    }

    public BigDecimal getDummyOutputto() {
        return dummyOutputto;
    }

    public BigDecimal getDummyPrekm() {
        return dummyPrekm;
    }

    public BigDecimal getDummyWtyrtime() {
        return dummyWtyrtime;
    }

    /**
     * Gson's BigDecimal reading accepts a JSON number or a string holding one; "12345.6" becomes
     * 12345.6 with scale 1. Text that is not a decimal number makes the whole fromJson call fail
     * with JsonSyntaxException, rather than leaving this field null.
     */
    @SerializedName("Cumkm")
    private BigDecimal dummyCumkm;

    @SerializedName("Outputfrom")
    private BigDecimal dummyOutputFrom;
    @SerializedName("Outputto")
    private BigDecimal dummyOutputto;
    @SerializedName("Prekm")
    private BigDecimal dummyPrekm;
    @SerializedName("Wtyrtime")
    private BigDecimal dummyWtyrtime;
    /**
     * Takes the "Amked" key. The String field amked declared above uses a different key, so the
     * two are independent and setting one leaves the other unchanged.
     */
    @SerializedName("Amked")
    private BigDecimal dummyAmked;

    public BigDecimal getDummyAmked() {
        return dummyAmked;
    }

    public void setDummyAmked(BigDecimal dummyAmked) {
        this.dummyAmked = dummyAmked;
    }

    public BigDecimal getDummyAmkst() {
        return dummyAmkst;
    }

    public void setDummyAmkst(BigDecimal dummyAmkst) {
        this.dummyAmkst = dummyAmkst;
    }

    /**
     * Takes the "Amkst" key, independent of the String field amkst in the same way.
     */
    @SerializedName("Amkst")
    private BigDecimal dummyAmkst;

    /**
     * Returns the String cumkm, which parsing fills only from a lowercase "cumkm" key; the number
     * from "Cumkm" is in getDummyCumkm.
     */
    public String getCumkm() {
        return cumkm;
    }

    public void setCumkm(String cumkm) {
        this.cumkm = cumkm;
    }

    private String cumkm;




    /**
     * Custvoice and Customervoice are filled from two different keys, "Custvoice" and "Cusvo", so
     * a response may set either, both or neither.
     */
    @SerializedName("Custvoice")
    private String Custvoice;
    @SerializedName("Cusvo")
    private String Customervoice;
    @SerializedName("District")
    private String District;

    /**
     * Enginecode has no annotation and is matched by its own name; it is separate from Engno,
     * which reads "Engno".
     */
    private String Enginecode;
    @SerializedName("Engno")
    private String Engno;
    @SerializedName("Flag")
    private String Flag;
    @SerializedName("Fleetcounterunit")
    private String Fleetcounterunit;
    @SerializedName("Fltsz")
    private String Fltsz;

    public String getIDealer() {
        return IDealer;
    }

    public void setIDealer(String IDealer) {
        this.IDealer = IDealer;
    }

    /**
     * Like the other unannotated fields (ISorg, Itemcat, the Kunnr_ and Name1_ variants,
     * Vechileidntno), IDealer is filled only from a key spelled exactly as the field, or through
     * its setter.
     */
    private String IDealer;
    @SerializedName("IEngno")
    private String IEngno;
    @SerializedName("IVhreg")
    private String IVhreg;
    @SerializedName("Item1")
    private String Item1;
    private String ISorg;

    private String Itemcat;
    @SerializedName("Jcnum")
    private String Jcnum;
    @SerializedName("Kunnr")
    private String Kunnr;

    /**
     * Kunnr_j, Kunnr_p and Kunnr_v sit beside Kunnr, which reads "Kunnr"; each suffixed field
     * needs its own key spelled with the underscore.
     */
    private String Kunnr_j;
    private String Kunnr_p;
    private String Kunnr_v;

    @SerializedName("Kmetr")
    private String Kmetr;
    /**
     * labpartdesc and labourvalueparc take their values from the shorter keys "Labde" and
     * "Labval"; their getter and setter names follow the field, not the key.
     */
    @SerializedName("Labde")
    private String labpartdesc;
    @SerializedName("Labval")
    private String labourvalueparc;
    @SerializedName("Ldate")
    private String Ldate;
    @SerializedName("Maktx")
    private String Maktx;
    @SerializedName("Matnr")
    private String Matnr;
    @SerializedName("Meins")
    private String Meins;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Mobno")
    private String Mobno;
    @SerializedName("Model")
    private String Model;
    @SerializedName("Name1")
    private String Name1;
    /**
     * Name1_j, Name1_p and Name1_v work like the Kunnr_ fields and are independent of Name1.
     */
    private String Name1_j;
    private String Name1_p;
    private String Name1_v;
    /**
     * By default Gson skips transient fields in both parsing and output, so the key "Outputfrom"
     * reaches only dummyOutputFrom. Without the modifier, two fields would claim the same JSON
     * name, and Gson would throw IllegalArgumentException when it first builds the adapter for
     * this class.
     */
    private transient String Outputfrom;
    /**
     * Transient for the same reason, since its name matches the "Outputto" key on dummyOutputto.
     */
    private transient String Outputto;
    @SerializedName("Posnr")
    private String Posnr;
    /**
     * Transient so it does not collide with "Prekm" on dummyPrekm.
     */
    private transient String Prekm;
    @SerializedName("Productguid")
    private String productguid;
    @SerializedName("Quantity")
    private String Quantity;
    @SerializedName("Region")
    private String Region;
    @SerializedName("Saldt")
    private String Saldt;
    @SerializedName("Sname")
    private String Sname;
    @SerializedName("Stats")
    private String Stats;
    @SerializedName("Street")
    private String Street;
    @SerializedName("Type")
    private String Type;
    private String Vechileidntno;

    public String getVpart() {
        return vpart;
    }

    public void setVpart(String vpart) {
        this.vpart = vpart;
    }

    /**
     * vpart reads "Vpart"; the lowercase field name does not change which key is used.
     */
    @SerializedName("Vpart")
    private String vpart;
    @SerializedName("Vhreg")
    private String Vhreg;


    @SerializedName("Wrnty")
    private String Wrnty;
    @SerializedName("Wtydate")
    private String Wtydate;
    /**
     * Transient, as its name matches the "Wtyrtime" key that dummyWtyrtime holds.
     */
    private transient String Wtyrtime;
    @SerializedName("Wtytype")
    private String Wtytype;
    @SerializedName("Zzesp")
    private String Zzesp;
    @SerializedName("Zzewp")
    private String Zzewp;

    public String getAddrs() {
        return Addrs;
    }

    public String getAmcat() {
        return Amcat;
    }

    public String getAmckm() {
        return Amckm;
    }

    public String getAmcpr() {
        return Amcpr;
    }

    public String getAmkut() {
        return Amkut;
    }

    public String getBranchid() {
        return Branchid;
    }

    public String getBranchname() {
        return Branchname;
    }

    public String getCdate() {
        return Cdate;
    }

    public String getChsno() {
        return Chsno;
    }

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public String getCtype() {
        return Ctype;
    }

    /**
     * Returns the value from the "Cusvo" key, not from "Custvoice".
     */
    public String getCustomervoice() {
        return Customervoice;
    }

    public String getCustvoice() {
        return Custvoice;
    }

    public String getDistrict() {
        return District;
    }

    public String getEnginecode() {
        return Enginecode;
    }

    public String getEngno() {
        return Engno;
    }

    public String getFlag() {
        return Flag;
    }

    public String getFleetcounterunit() {
        return Fleetcounterunit;
    }

    public String getFltsz() {
        return Fltsz;
    }

    public String getIEngno() {
        return IEngno;
    }

    public String getIVhreg() {
        return IVhreg;
    }

    public String getItem1() {
        return Item1;
    }

    public String getItemcat() {
        return Itemcat;
    }

    public String getJcnum() {
        return Jcnum;
    }

    public String getKmetr() {
        return Kmetr;
    }

    public String getKunnr() {
        return Kunnr;
    }

    public String getKunnr_j() {
        return Kunnr_j;
    }

    public String getKunnr_p() {
        return Kunnr_p;
    }

    public String getKunnr_v() {
        return Kunnr_v;
    }

    public String getLabpartdesc() {
        return labpartdesc;
    }

    public String getLabourvalueparc() {
        return labourvalueparc;
    }

    public String getLdate() {
        return Ldate;
    }

    public String getMaktx() {
        return Maktx;
    }

    public String getMatnr() {
        return Matnr;
    }

    public String getMeins() {
        return Meins;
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

    public String getName1_j() {
        return Name1_j;
    }

    public String getName1_p() {
        return Name1_p;
    }

    public String getName1_v() {
        return Name1_v;
    }

    /**
     * Returns the transient String, which parsing leaves null; it holds a value only after
     * setOutputfrom, and the parsed number is in getDummyOutputFrom.
     */
    public String getOutputfrom() {
        return Outputfrom;
    }

    public String getOutputto() {
        return Outputto;
    }

    public String getPosnr() {
        return Posnr;
    }

    /**
     * Same as getOutputfrom: filled only by setPrekm, with the parsed value in getDummyPrekm.
     */
    public String getPrekm() {
        return Prekm;
    }

    public String getProductguid() {
        return productguid;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getRegion() {
        return Region;
    }

    public String getSaldt() {
        return Saldt;
    }

    public String getSname() {
        return Sname;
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

    public String getVhreg() {
        return Vhreg;
    }

    public String getWrnty() {
        return Wrnty;
    }

    public String getWtydate() {
        return Wtydate;
    }

    /**
     * Filled only by setWtyrtime; the parsed value is in getDummyWtyrtime.
     */
    public String getWtyrtime() {
        return Wtyrtime;
    }

    public String getWtytype() {
        return Wtytype;
    }

    public String getZzesp() {
        return Zzesp;
    }

    public String getZzewp() {
        return Zzewp;
    }

    public void setAddrs(String addrs) {
        Addrs = addrs;
    }

    public void setAmcat(String amcat) {
        Amcat = amcat;
    }

    public void setAmckm(String amckm) {
        Amckm = amckm;
    }

    public void setAmcpr(String amcpr) {
        Amcpr = amcpr;
    }

    public void setAmkut(String amkut) {
        Amkut = amkut;
    }

    public void setBranchid(String branchid) {
        Branchid = branchid;
    }

    public void setBranchname(String branchname) {
        Branchname = branchname;
    }

    public void setCdate(String cdate) {
        Cdate = cdate;
    }

    public void setChsno(String chsno) {
        Chsno = chsno;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setCtype(String ctype) {
        Ctype = ctype;
    }

    public void setCustomervoice(String customervoice) {
        Customervoice = customervoice;
    }

    public void setCustvoice(String custvoice) {
        Custvoice = custvoice;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setDummyCumkm(BigDecimal dummyCumkm) {
        this.dummyCumkm = dummyCumkm;
    }

    public void setDummyOutputFrom(BigDecimal dummyOutputFrom) {
        this.dummyOutputFrom = dummyOutputFrom;
    }

    public void setDummyOutputto(BigDecimal dummyOutputto) {
        this.dummyOutputto = dummyOutputto;
    }

    public void setDummyPrekm(BigDecimal dummyPrekm) {
        this.dummyPrekm = dummyPrekm;
    }

    public void setDummyWtyrtime(BigDecimal dummyWtyrtime) {
        this.dummyWtyrtime = dummyWtyrtime;
    }

    public void setEnginecode(String enginecode) {
        Enginecode = enginecode;
    }

    public void setEngno(String engno) {
        Engno = engno;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setFleetcounterunit(String fleetcounterunit) {
        Fleetcounterunit = fleetcounterunit;
    }

    public void setFltsz(String fltsz) {
        Fltsz = fltsz;
    }

    public void setIEngno(String IEngno) {
        this.IEngno = IEngno;
    }

    public void setIVhreg(String IVhreg) {
        this.IVhreg = IVhreg;
    }

    public void setItem1(String item1) {
        Item1 = item1;
    }

    public void setItemcat(String itemcat) {
        Itemcat = itemcat;
    }

    public void setJcnum(String jcnum) {
        Jcnum = jcnum;
    }

    public void setKmetr(String kmetr) {
        Kmetr = kmetr;
    }

    public void setKunnr(String kunnr) {
        Kunnr = kunnr;
    }

    public void setKunnr_j(String kunnr_j) {
        Kunnr_j = kunnr_j;
    }

    public void setKunnr_p(String kunnr_p) {
        Kunnr_p = kunnr_p;
    }

    public void setKunnr_v(String kunnr_v) {
        Kunnr_v = kunnr_v;
    }

    public void setLabpartdesc(String labpartdesc) {
        this.labpartdesc = labpartdesc;
    }

    public void setLabourvalueparc(String labourvalueparc) {
        this.labourvalueparc = labourvalueparc;
    }

    public void setLdate(String ldate) {
        Ldate = ldate;
    }

    public void setMaktx(String maktx) {
        Maktx = maktx;
    }

    public void setMatnr(String matnr) {
        Matnr = matnr;
    }

    public void setMeins(String meins) {
        Meins = meins;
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

    public void setName1_j(String name1_j) {
        Name1_j = name1_j;
    }

    public void setName1_p(String name1_p) {
        Name1_p = name1_p;
    }

    public void setName1_v(String name1_v) {
        Name1_v = name1_v;
    }

    /**
     * The only way Outputfrom gets a value. Because the field is transient, the value is also left
     * out if Gson writes this object back to JSON.
     */
    public void setOutputfrom(String outputfrom) {
        Outputfrom = outputfrom;
    }

    public void setOutputto(String outputto) {
        Outputto = outputto;
    }

    public void setPosnr(String posnr) {
        Posnr = posnr;
    }

    public void setPrekm(String prekm) {
        Prekm = prekm;
    }

    public void setProductguid(String productguid) {
        this.productguid = productguid;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public void setSaldt(String saldt) {
        Saldt = saldt;
    }

    public void setSname(String sname) {
        Sname = sname;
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

    public void setWrnty(String wrnty) {
        Wrnty = wrnty;
    }

    public void setWtydate(String wtydate) {
        Wtydate = wtydate;
    }

    public void setWtyrtime(String wtyrtime) {
        Wtyrtime = wtyrtime;
    }

    public void setWtytype(String wtytype) {
        Wtytype = wtytype;
    }

    public void setZzesp(String zzesp) {
        Zzesp = zzesp;
    }

    public void setZzewp(String zzewp) {
        Zzewp = zzewp;
    }

    /**
     * Returns a field with no annotation, so parsing fills it only from a key spelled
     * "Vechileidntno".
     */
    public String getVechileidntno() {
        return Vechileidntno;
    }

    public void setVechileidntno(String vechileidntno) {
        Vechileidntno = vechileidntno;
    }

    public String getISorg() {
        return ISorg;
    }

    public void setISorg(String ISorg) {
        this.ISorg = ISorg;
    }

}
