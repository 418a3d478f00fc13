/*
 * Maps a JSON object onto Java fields through Gson: each annotated field is filled from the key
 * named in its @SerializedName, and the rest of the app reads the values back through getters.
 * Gson writes fields directly by reflection and does not call these setters, so logic added to a
 * setter will not run during parsing. Fields initialised to "" keep that value when their key is
 * missing, while fields without an initialiser come back null; a key present with a JSON null
 * still overwrites the "" with null.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    /**
     * Key matching is case-sensitive: the JSON must spell "Message" with a capital M, otherwise
     * this field stays null.
     */
    @SerializedName("Message")
    private String message;

    /**
     * Starts as "", so getiLoginId returns an empty string rather than null when the key
     * "ILoginId" is absent.
     */
    @SerializedName("ILoginId")
    private String iLoginId = "";

    @SerializedName("Saorg")
    private String saorg = "";

    @SerializedName("Satxt")
    private String satxt = "";

    @SerializedName("Type")
    private String type;

    /**
     * The Java name differs from the JSON key: this field is read from "Cmid", so renaming the
     * field leaves the wire format unchanged, but editing the annotation string changes it.
     */
    @SerializedName("Cmid")
    private String dealerOutlerCode;

    @SerializedName("Description")
    private String dealerOutletDesc;

    @SerializedName("Aroff")
    private String aroff = "";

    @SerializedName("Aotxt")
    private String aotxt = "";

    @SerializedName("Rgoff")
    private String rgoff = "";

    @SerializedName("Rotxt")
    private String rotxt = "";

    @SerializedName("EName")
    private String ename = "";

    @SerializedName("EPlans")
    private String ePlans = "";

    @SerializedName("EPlstx")
    private String EPlstx = "";

    private String dealerOutlet;
    private String dealerOutletIdStock;
    private String dealerOutletIdPrice;


    private String role = "";
    /**
     * roleCode is filled from "Erolecode" independently of role; nothing here keeps the two in
     * step.
     */
    @SerializedName("Erolecode")
    private String roleCode = "";

    @SerializedName("EPernr")
    private String ePernr = "";

    @SerializedName("Emobno")
    private String eMobno = "";

    /**
     * Zdigt, VersionNum and Land have no initialiser, so each returns null when its key ("Zdigt",
     * "EVersion", "Land1") is absent.
     */
    @SerializedName("Zdigt")
    private String Zdigt;

    @SerializedName("EVersion")
    private String VersionNum;


    @SerializedName("Land1")
    private String Land;

    public String getAotxt() {
        return this.aotxt;
    }

    public String getAroff() {
        return this.aroff;
    }

    public String getDealerOutlerCode() {
        return this.dealerOutlerCode;
    }

    public String getDealerOutlet() {
        return this.dealerOutlet;
    }

    public String getDealerOutletDesc() {
        return this.dealerOutletDesc;
    }

    public String getDealerOutletIdPrice() {
        return this.dealerOutletIdPrice;
    }

    public String getDealerOutletIdStock() {
        return this.dealerOutletIdStock;
    }

    public String getEPlstx() {
        return this.EPlstx;
    }

    public String getEname() {
        return this.ename;
    }

    public String getLand() {
        return this.Land;
    }

    public String getMessage() {
        return this.message;
    }

    public String getRgoff() {
        return this.rgoff;
    }

    public String getRole() {
        return this.role;
    }

    public String getRoleCode() {
        return this.roleCode;
    }

    public String getRotxt() {
        return this.rotxt;
    }

    public String getSaorg() {
        return this.saorg;
    }

    public String getSatxt() {
        return this.satxt;
    }

    public String getType() {
        return this.type;
    }

    public String getVersionNum() {
        return this.VersionNum;
    }

    public String getZdigt() {
        return this.Zdigt;
    }

    /**
     * Accessor names follow the field names (geteMobno, getePernr, getiLoginId); Gson ignores
     * accessors, so only field names and annotations decide the JSON mapping.
     */
    public String geteMobno() {
        return this.eMobno;
    }

    public String getePernr() {
        return this.ePernr;
    }

    public String getePlans() {
        return this.ePlans;
    }

    public String getiLoginId() {
        return this.iLoginId;
    }

    public void setAotxt(String aotxt) {
        this.aotxt = aotxt;
    }

    public void setAroff(String aroff) {
        this.aroff = aroff;
    }

    public void setDealerOutlerCode(String dealerOutlerCode) {
        this.dealerOutlerCode = dealerOutlerCode;
    }

    public void setDealerOutlet(String dealerOutlet) {
        this.dealerOutlet = dealerOutlet;
    }

    public void setDealerOutletDesc(String dealerOutletDesc) {
        this.dealerOutletDesc = dealerOutletDesc;
    }

    public void setDealerOutletIdPrice(String dealerOutletIdPrice) {
        this.dealerOutletIdPrice = dealerOutletIdPrice;
    }

    public void setDealerOutletIdStock(String dealerOutletIdStock) {
        this.dealerOutletIdStock = dealerOutletIdStock;
    }

    public void setEPlstx(String EPlstx) {
        this.EPlstx = EPlstx;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setLand(String Land) {
        this.Land = Land;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRgoff(String rgoff) {
        this.rgoff = rgoff;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setRotxt(String rotxt) {
        this.rotxt = rotxt;
    }

    public void setSaorg(String saorg) {
        this.saorg = saorg;
    }

    public void setSatxt(String satxt) {
        this.satxt = satxt;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersionNum(String VersionNum) {
        this.VersionNum = VersionNum;
    }

    public void setZdigt(String Zdigt) {
        this.Zdigt = Zdigt;
    }

    public void seteMobno(String eMobno) {
        this.eMobno = eMobno;
    }

    public void setePernr(String ePernr) {
        this.ePernr = ePernr;
    }

    public void setePlans(String ePlans) {
        this.ePlans = ePlans;
    }

    public void setiLoginId(String iLoginId) {
        this.iLoginId = iLoginId;
    }
}
