package com.al.serviceappqa.models;

import java.math.BigDecimal;

import r4.c_2;

/**
 * One row of vehicle history. No setter checks its input, so every field can be null. Most fields
 * carry a c_2 key equal to their own name, but some keys differ from the Java name and some fields
 * carry no key at all. To find which key a field is tied to, read the annotation, not the getter
 * name.
 */
public class VehicleHistory {
    @c_2("Addrs")
    private String Addrs;
    @c_2("Amcat")
    private String Amcat;
    @c_2("Amckm")
    private String Amckm;
    @c_2("Amcpr")
    private String Amcpr;

    /**
     * getAmked and setAmked work on the unannotated String amked. The field tied to the "Amked"
     * key is dummyAmked, a BigDecimal. Nothing in this class copies a value from one to the other,
     * so setting either one leaves the other unchanged.
     */
    public String getAmked() {
        return amked;
    }

    public void setAmked(String amked) {
        this.amked = amked;
    }

    private String amked;
    private String amkst;
    /**
     * Same split as amked: amkst has no key, while dummyAmkst carries "Amkst".
     */
    public String getAmkst() {
        return amkst;
    }

    public void setAmkst(String amkst) {
        this.amkst = amkst;
    }




    @c_2("Amkut")
    private String Amkut;
    @c_2("Branchid")
    private String Branchid;
    @c_2("Branchname")
    private String Branchname;
    @c_2("Cdate")
    private String Cdate;
    @c_2("Chsno")
    private String Chsno;
    @c_2("City")
    private String City;
    /**
     * The key is "Cnthrfrom" on the lower-case field cnthrfrom. Likewise cnthrto further down
     * carries "Cnthrto". Both keep their getters and setters even though the fields are declared
     * apart.
     */
    @c_2("Cnthrfrom")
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
     * Count has no c_2 key. It holds only what setCount stored and is null otherwise.
     */
    private String Count;
    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }



    @c_2("Cnthrto")
    private String cnthrto;


    @c_2("Country")
    private String Country;
    @c_2("Ctype")
    private String Ctype;

    /**
     * These BigDecimal getters read the fields tied to the "Cumkm", "Outputfrom", "Outputto",
     * "Prekm" and "Wtyrtime" keys. The like-named String getters (getCumkm, getOutputfrom,
     * getOutputto, getPrekm, getWtyrtime) read separate unannotated fields that are filled only by
     * their own setters.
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
     * Compare these BigDecimal values with compareTo, not equals. equals also checks scale, so 1.0
     * and 1.00 are unequal under equals but compareTo returns 0 for them.
     */
    @c_2("Cumkm")
    private BigDecimal dummyCumkm;

    @c_2("Outputfrom")
    private BigDecimal dummyOutputFrom;
    @c_2("Outputto")
    private BigDecimal dummyOutputto;
    @c_2("Prekm")
    private BigDecimal dummyPrekm;
    @c_2("Wtyrtime")
    private BigDecimal dummyWtyrtime;
    @c_2("Amked")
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

    @c_2("Amkst")
    private BigDecimal dummyAmkst;

    /**
     * cumkm is a String with no key, separate from dummyCumkm above. getCumkm never reflects a
     * value stored through setDummyCumkm.
     */
    public String getCumkm() {
        return cumkm;
    }

    public void setCumkm(String cumkm) {
        this.cumkm = cumkm;
    }

    private String cumkm;




    @c_2("Custvoice")
    private String Custvoice;
    /**
     * The key here is "Cusvo", not "Customervoice". Custvoice above and Customervoice are two
     * distinct fields under two distinct keys, each with its own getter and setter.
     */
    @c_2("Cusvo")
    private String Customervoice;
    @c_2("District")
    private String District;

    /**
     * Enginecode has no key, unlike Engno and IEngno below, which carry "Engno" and "IEngno".
     */
    private String Enginecode;
    @c_2("Engno")
    private String Engno;
    @c_2("Flag")
    private String Flag;
    @c_2("Fleetcounterunit")
    private String Fleetcounterunit;
    @c_2("Fltsz")
    private String Fltsz;

    public String getIDealer() {
        return IDealer;
    }

    public void setIDealer(String IDealer) {
        this.IDealer = IDealer;
    }

    /**
     * IDealer has no key. It holds only what setIDealer stored.
     */
    private String IDealer;
    @c_2("IEngno")
    private String IEngno;
    @c_2("IVhreg")
    private String IVhreg;
    @c_2("Item1")
    private String Item1;
    /**
     * ISorg and Itemcat have no key, so each holds only what its own setter stored.
     */
    private String ISorg;

    private String Itemcat;
    @c_2("Jcnum")
    private String Jcnum;
    @c_2("Kunnr")
    private String Kunnr;

    /**
     * The _j, _p and _v variants of Kunnr have no key; only Kunnr itself is annotated. The same
     * holds for Name1 and Name1_j, Name1_p and Name1_v below.
     */
    private String Kunnr_j;
    private String Kunnr_p;
    private String Kunnr_v;

    @c_2("Kmetr")
    private String Kmetr;
    /**
     * The keys "Labde" and "Labval" sit on labpartdesc and labourvalueparc. The getter and setter
     * names follow the field names, not the keys.
     */
    @c_2("Labde")
    private String labpartdesc;
    @c_2("Labval")
    private String labourvalueparc;
    @c_2("Ldate")
    private String Ldate;
    @c_2("Maktx")
    private String Maktx;
    @c_2("Matnr")
    private String Matnr;
    @c_2("Meins")
    private String Meins;
    @c_2("Message")
    private String Message;
    @c_2("Mobno")
    private String Mobno;
    @c_2("Model")
    private String Model;
    @c_2("Name1")
    private String Name1;
    private String Name1_j;
    private String Name1_p;
    private String Name1_v;
    /**
     * These String fields carry no key, and neither do Prekm, Wtyrtime and Vechileidntno further
     * down. The keyed values for Outputfrom, Outputto, Prekm and Wtyrtime sit in the dummy
     * BigDecimal fields above.
     */
    private String Outputfrom;
    private String Outputto;
    @c_2("Posnr")
    private String Posnr;
    private String Prekm;
    @c_2("Productguid")
    private String productguid;
    @c_2("Quantity")
    private String Quantity;
    @c_2("Region")
    private String Region;
    @c_2("Saldt")
    private String Saldt;
    @c_2("Sname")
    private String Sname;
    @c_2("Stats")
    private String Stats;
    @c_2("Street")
    private String Street;
    @c_2("Type")
    private String Type;
    private String Vechileidntno;

    public String getVpart() {
        return vpart;
    }

    public void setVpart(String vpart) {
        this.vpart = vpart;
    }

    /**
     * The key "Vpart" sits on the lower-case field vpart.
     */
    @c_2("Vpart")
    private String vpart;
    @c_2("Vhreg")
    private String Vhreg;


    @c_2("Wrnty")
    private String Wrnty;
    @c_2("Wtydate")
    private String Wtydate;
    private String Wtyrtime;
    @c_2("Wtytype")
    private String Wtytype;
    @c_2("Zzesp")
    private String Zzesp;
    @c_2("Zzewp")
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

    public String getOutputfrom() {
        return Outputfrom;
    }

    public String getOutputto() {
        return Outputto;
    }

    public String getPosnr() {
        return Posnr;
    }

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
