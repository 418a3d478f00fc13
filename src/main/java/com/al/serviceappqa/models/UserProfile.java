package com.al.serviceappqa.models;

import r4.c_2;

public class UserProfile {
    @c_2("Message")
    private String message;

    @c_2("ILoginId")
    private String iLoginId = "";

    @c_2("Saorg")
    private String saorg = "";

    @c_2("Satxt")
    private String satxt = "";

    @c_2("Type")
    private String type;

    /**
     * Key "Cmid" pairs with dealerOutlerCode, not with dealerOutlet below. Accessors keep the
     * "Outler" spelling.
     */
    @c_2("Cmid")
    private String dealerOutlerCode;

    @c_2("Description")
    private String dealerOutletDesc;

    @c_2("Aroff")
    private String aroff = "";

    @c_2("Aotxt")
    private String aotxt = "";

    @c_2("Rgoff")
    private String rgoff = "";

    @c_2("Rotxt")
    private String rotxt = "";

    @c_2("EName")
    private String ename = "";

    @c_2("EPlans")
    private String ePlans = "";

    /**
     * Unlike ePlans, this field starts with a capital, so its accessors are getEPlstx/setEPlstx
     * rather than getePlstx.
     */
    @c_2("EPlstx")
    private String EPlstx = "";

    private String dealerOutlet;
    private String dealerOutletIdStock;
    private String dealerOutletIdPrice;


    private String role = "";
    @c_2("Erolecode")
    private String roleCode = "";

    @c_2("EPernr")
    private String ePernr = "";

    @c_2("Emobno")
    private String eMobno = "";

    /**
     * Zdigt, VersionNum and Land start null, unlike the "" defaults above.
     */
    @c_2("Zdigt")
    private String Zdigt;

    @c_2("EVersion")
    private String VersionNum;


    /**
     * The key ends in "1" but the field and accessors are named Land. Keep the key string exact
     * when renaming.
     */
    @c_2("Land1")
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
