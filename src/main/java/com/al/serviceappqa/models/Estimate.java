/*
 * Holds one estimate record read from and written to JSON with Gson. Each @SerializedName string
 * is the exact JSON key for the field below it, so renaming a Java field is harmless, but editing
 * an annotation string changes the wire format. Every value is a String except the two BigDecimal
 * fields fed by the "Kmetr" and "Estim" keys. Fields without an annotation are keyed by their own
 * Java names under a default Gson setup. Keys missing from incoming JSON leave their fields null,
 * and EstimatesD carries a list of these records under "results".
 */
package com.al.serviceappqa.models;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class Estimate {
    @SerializedName("Srpid")
    private String Srpid;
    public String getSrpid() { return Srpid; }
    public void setSrpid(String srpid) { this.Srpid = srpid; }

    @SerializedName("Qmnum")
    private String Qmnum;
    public String getQmnum() { return Qmnum; }
    public void setQmnum(String qmnum) { this.Qmnum = qmnum; }

    @SerializedName("Appdt")
    private String Appdt;
    public String getAppdt() { return Appdt; }
    public void setAppdt(String appdt) { this.Appdt = appdt; }

    @SerializedName("Apptm")
    private String Apptm;
    public String getApptm() { return Apptm; }
    public void setApptm(String apptm) { this.Apptm = apptm; }

    @SerializedName("Repdt")
    private String Repdt;
    public String getRepdt() { return Repdt; }
    public void setRepdt(String repdt) { this.Repdt = repdt; }

    @SerializedName("Reptm")
    private String Reptm;
    public String getReptm() { return Reptm; }
    public void setReptm(String reptm) { this.Reptm = reptm; }

    @SerializedName("Engno")
    private String Engno;
    public String getEngno() { return Engno; }
    public void setEngno(String engno) { this.Engno = engno; }

    @SerializedName("Vhreg")
    private String Vhreg;
    public String getVhreg() { return Vhreg; }
    public void setVhreg(String vhreg) { this.Vhreg = vhreg; }

    @SerializedName("Model")
    private String Model;
    public String getModel() { return Model; }
    public void setModel(String model) { this.Model = model; }

    @SerializedName("Chsno")
    private String Chsno;
    public String getChsno() { return Chsno; }
    public void setChsno(String chsno) { this.Chsno = chsno; }

    @SerializedName("Drvnm")
    private String Drvnm;
    public String getDrvnm() { return Drvnm; }
    public void setDrvnm(String drvnm) { this.Drvnm = drvnm; }

    @SerializedName("Drvph")
    private String Drvph;
    public String getDrvph() { return Drvph; }
    public void setDrvph(String drvph) { this.Drvph = drvph; }

    @SerializedName("Addrs")
    private String Addrs;
    public String getAddrs() { return Addrs; }
    public void setAddrs(String addrs) { this.Addrs = addrs; }

    @SerializedName("Pstlz")
    private String Pstlz;
    public String getPstlz() { return Pstlz; }
    public void setPstlz(String pstlz) { this.Pstlz = pstlz; }

    @SerializedName("City")
    private String City;
    public String getCity() { return City; }
    public void setCity(String city) { this.City = city; }

    /**
     * The JSON key "Kmetr" is read into a BigDecimal. Gson accepts either a JSON number or a
     * numeric string such as "12500" here, but a non-numeric string makes parsing of the whole
     * reply fail with an exception. This field is separate from the String kmetr further down.
     */
    @SerializedName("Kmetr")
    private BigDecimal dummyKmetr;
    public BigDecimal getDummyKmetr() { return dummyKmetr; }
    public void setDummyKmetr(BigDecimal dummyKmetr) { this.dummyKmetr = dummyKmetr; }

    /**
     * Same binding as dummyKmetr, for the "Estim" key. BigDecimal keeps decimal digits exactly, so
     * "1520.50" stays 1520.50 with scale 2 instead of turning into a binary double.
     */
    @SerializedName("Estim")
    private BigDecimal dummyEstim;
    public BigDecimal getDummyEstim() { return dummyEstim; }
    public void setDummyEstim(BigDecimal dummyEstim) { this.dummyEstim = dummyEstim; }

    /**
     * Message and Type sit in the same record as the data fields, so one Estimate object can hold
     * both record values and a status text at once.
     */
    @SerializedName("Message")
    private String Message;
    public String getMessage() { return Message; }
    public void setMessage(String message) { this.Message = message; }

    @SerializedName("Type")
    private String Type;
    public String getType() { return Type; }
    public void setType(String type) { this.Type = type; }



    /**
     * IVhreg is bound to its own key and is independent of Vhreg above; setting one never updates
     * the other.
     */
    @SerializedName("IVhreg")
    private String IVhreg;
    public String getIVhreg() { return IVhreg; }
    public void setIVhreg(String iVhreg) { this.IVhreg = iVhreg; }

    @SerializedName("Saorg")
    private String Saorg;
    public String getSaorg() { return Saorg; }
    public void setSaorg(String saorg) { this.Saorg = saorg; }

    @SerializedName("Dlrnm")
    private String Dlrnm;
    public String getDlrnm() { return Dlrnm; }
    public void setDlrnm(String dlrnm) { this.Dlrnm = dlrnm; }

    @SerializedName("Dbmno")
    private String Dbmno;
    public String getDbmno() { return Dbmno; }
    public void setDbmno(String dbmno) { this.Dbmno = dbmno; }

    @SerializedName("Zhour")
    private String Zhour;
    public String getZhour() { return Zhour; }
    public void setZhour(String zhour) { this.Zhour = zhour; }

    @SerializedName("Dlrcd")
    private String Dlrcd;
    public String getDlrcd() { return Dlrcd; }
    public void setDlrcd(String dlrcd) { this.Dlrcd = dlrcd; }

    @SerializedName("Kunnr")
    private String Kunnr;
    public String getKunnr() { return Kunnr; }
    public void setKunnr(String kunnr) { this.Kunnr = kunnr; }

    @SerializedName("Name1")
    private String Name1;
    public String getName1() { return Name1; }
    public void setName1(String name1) { this.Name1 = name1; }


    @SerializedName("Mobno")
    private String Mobno;
    public String getMobno() { return Mobno; }
    public void setMobno(String mobno) { this.Mobno = mobno; }



    @SerializedName("Street")
    private String Street;
    public String getStreet() { return Street; }
    public void setStreet(String street) { this.Street = street; }



    @SerializedName("District")
    private String District;
    public String getDistrict() { return District; }
    public void setDistrict(String district) { this.District = district; }

    @SerializedName("Region")
    private String Region;
    public String getRegion() { return Region; }
    public void setRegion(String region) { this.Region = region; }

    @SerializedName("Country")
    private String Country;
    public String getCountry() { return Country; }
    public void setCountry(String country) { this.Country = country; }

    @SerializedName("IMobno")
    private String IMobno;
    public String getIMobno() { return IMobno; }
    public void setIMobno(String iMobno) { this.IMobno = iMobno; }

    @SerializedName("ICustomer")
    private String ICustomer;
    public String getICustomer() { return ICustomer; }
    public void setICustomer(String iCustomer) { this.ICustomer = iCustomer; }

    @SerializedName("IQutno")
    private String IQutno;
    public String getIQutno() { return IQutno; }
    public void setIQutno(String iQutno) { this.IQutno = iQutno; }

    @SerializedName("Stats")
    private String Stats;
    public String getStats() { return Stats; }
    public void setStats(String stats) { this.Stats = stats; }

    @SerializedName("Qutno")
    private String Qutno;
    public String getQutno() { return Qutno; }
    public void setQutno(String qutno) { this.Qutno = qutno; }

    private String LogNo;
    public String getLogNo() { return LogNo; }
    public void setLogNo(String logNo) { this.LogNo = logNo; }

    private String LogMsgNo;
    public String getLogMsgNo() { return LogMsgNo; }
    public void setLogMsgNo(String logMsgNo) { this.LogMsgNo = logMsgNo; }

    private String Code;
    public String getCode() { return Code; }
    public void setCode(String code) { this.Code = code; }

    private String MessageV1;
    public String getMessageV1() { return MessageV1; }
    public void setMessageV1(String messageV1) { this.MessageV1 = messageV1; }

    private String MessageV2;
    public String getMessageV2() { return MessageV2; }
    public void setMessageV2(String messageV2) { this.MessageV2 = messageV2; }

    private String MessageV3;
    public String getMessageV3() { return MessageV3; }
    public void setMessageV3(String messageV3) { this.MessageV3 = messageV3; }

    private String MessageV4;
    public String getMessageV4() { return MessageV4; }
    public void setMessageV4(String messageV4) { this.MessageV4 = messageV4; }

    /**
     * Starts as an empty string rather than null. Gson builds the object through the implicit
     * no-argument constructor, so this initializer runs, and the value survives unless the JSON
     * holds an "isSearchLovRequired" key. When serializing, a default Gson writes this key even if
     * nothing set it, while null fields are left out.
     */
    private String isSearchLovRequired="";
    public String getIsSearchLovRequired() { return isSearchLovRequired; }
    public void setIsSearchLovRequired(String isSearchLovRequired) { this.isSearchLovRequired = isSearchLovRequired; }



    @SerializedName("Sourc")
    private String Sourc;
    public String getSourc() { return Sourc; }
    public void setSourc(String sourc) { this.Sourc = sourc; }


    /**
     * Bound to the key "Serph" while Java code calls it serviceContactNum, so a search of the JSON
     * for the Java name finds nothing.
     */
    @SerializedName("Serph")
    private String serviceContactNum;

    public String getServiceContactNum() {
        return serviceContactNum;
    }

    public void setServiceContactNum(String serviceContactNum) {
        this.serviceContactNum = serviceContactNum;
    }


    /**
     * Bound to the key "Sernm"; renaming this field means also renaming both accessors that
     * callers use.
     */
    @SerializedName("Sernm")
    private String serviceCOntactName;

    public String getServiceCOntactName() {
        return serviceCOntactName;
    }

    public void setServiceCOntactName(String serviceCOntactName) {
        this.serviceCOntactName = serviceCOntactName;
    }

    /**
     * Read from the key "Fleetcounterunit" and kept as plain text; nothing in this class converts
     * or checks it.
     */
    @SerializedName("Fleetcounterunit")
    private String fleetCounterUnit;

    public String getFleetCounterUnit() {
        return fleetCounterUnit;
    }

    public void setFleetCounterUnit(String fleetCounterUnit) {
        this.fleetCounterUnit = fleetCounterUnit;
    }


    @SerializedName("Vpart")
    private String vpart;

    public String getVpart() {
        return vpart;
    }

    public void setVpart(String vpart) {
        this.vpart = vpart;
    }

    /**
     * This is a String field with no annotation, so a default Gson binds it to the lowercase key
     * "estim", not "Estim". JSON keys are case-sensitive, which keeps it from clashing with
     * dummyEstim. Nothing in this class copies dummyEstim into it, so it stays null unless JSON
     * supplies "estim" or setEstim is called.
     */
    private String estim;

    public String getEstim() {
        return estim;
    }

    public void setEstim(String estim) {
        this.estim = estim;
    }

    /**
     * Same arrangement as estim: bound to the lowercase key "kmetr", separate from dummyKmetr, and
     * never derived from it here.
     */
    private String kmetr;

    public String getKmetr() {
        return kmetr;
    }

    public void setKmetr(String kmetr) {
        this.kmetr = kmetr;
    }

}
