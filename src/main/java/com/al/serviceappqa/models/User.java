/*
 * Carries one user's account, device and dealer values as a serializable bean with a getter and a
 * setter per field and no logic beyond storing values. Nothing is validated or derived: every
 * value read back is exactly what the last setter stored, or Java's default (null for references,
 * 0 for numbers) if that setter never ran. Because it implements Serializable, a whole User,
 * including its lists, can be written and read with Java object streams.
 */
package com.al.serviceappqa.models;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {
    /**
     * Java serialization compares this value when reading a stream; keep it unchanged so that User
     * objects written earlier still deserialize, since a different value makes reading fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2672730877400957985L;

    private String enableFlag;
    private String laModiLocation;
    private String userid;
    /**
     * Stored as int, so no value above 2147483647 can be held; the same limit applies to hitCount,
     * crDate, passwordLastChanged and laLoginDtTime.
     */
    private int laModiDate;
    private String laModiUserid;
    private String crUserid;
    private int hitCount;
    private int crDate;
    private int passwordLastChanged;
    private String empNum;
    /**
     * oldPassword, hexPassword and userPassword are ordinary instance fields, so they are written
     * out with the rest of the object whenever a User is serialized.
     */
    private String oldPassword;
    private int laLoginDtTime;
    private String crLocation;
    private String mobileNumber;
    private String hexPassword;
    private String emailId;
    private String userName;
    private String imei;
    private String macAddress;
    /**
     * The List interface itself is not Serializable; serializing a User succeeds only if the list
     * objects assigned here and to hubs are serializable, otherwise writeObject throws
     * NotSerializableException.
     */
    private List<Long> dealers;
    private String userPassword;
    /**
     * Defaults to 0 when setSalesexecutiveId is never called, so a stored 0 cannot be told apart
     * from an unset value.
     */
    private long salesexecutiveId;
    private String dealerOutlet;
    private String dealerOutletIdStock;
    private String dealerOutletIdPrice;
    private List<String> hubs;

    public int getCrDate() {
        return this.crDate;
    }

    public String getCrLocation() {
        return this.crLocation;
    }

    public String getCrUserid() {
        return this.crUserid;
    }

    public String getDealerOutlet() {
        return this.dealerOutlet;
    }

    public String getDealerOutletIdPrice() {
        return this.dealerOutletIdPrice;
    }

    public String getDealerOutletIdStock() {
        return this.dealerOutletIdStock;
    }

    /**
     * Returns the stored list directly, so a caller adding to it changes this User's dealers.
     */
    public List<Long> getDealers() {
        return this.dealers;
    }

    public String getEmailId() {
        return this.emailId;
    }

    public String getEmpNum() {
        return this.empNum;
    }

    public String getEnableFlag() {
        return this.enableFlag;
    }

    public String getHexPassword() {
        return this.hexPassword;
    }

    public int getHitCount() {
        return this.hitCount;
    }

    public List<String> getHubs() {
        return this.hubs;
    }

    public String getImei() {
        return this.imei;
    }

    public int getLaLoginDtTime() {
        return this.laLoginDtTime;
    }

    public int getLaModiDate() {
        return this.laModiDate;
    }

    public String getLaModiLocation() {
        return this.laModiLocation;
    }

    public String getLaModiUserid() {
        return this.laModiUserid;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public String getOldPassword() {
        return this.oldPassword;
    }

    public int getPasswordLastChanged() {
        return this.passwordLastChanged;
    }

    public long getSalesexecutiveId() {
        return this.salesexecutiveId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserPassword() {
        return this.userPassword;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setCrDate(int crDate) {
        this.crDate = crDate;
    }

    public void setCrLocation(String crLocation) {
        this.crLocation = crLocation;
    }

    public void setCrUserid(String crUserid) {
        this.crUserid = crUserid;
    }

    public void setDealerOutlet(String dealerOutlet) {
        this.dealerOutlet = dealerOutlet;
    }

    public void setDealerOutletIdPrice(String dealerOutletIdPrice) {
        this.dealerOutletIdPrice = dealerOutletIdPrice;
    }

    public void setDealerOutletIdStock(String dealerOutletIdStock) {
        this.dealerOutletIdStock = dealerOutletIdStock;
    }

    /**
     * Stores the caller's list reference, not a copy; changes made through either reference are
     * seen by both.
     */
    public void setDealers(List<Long> dealers) {
        this.dealers = dealers;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmpNum(String empNum) {
        this.empNum = empNum;
    }

    public void setEnableFlag(String enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setHexPassword(String hexPassword) {
        this.hexPassword = hexPassword;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    /**
     * Like setDealers, keeps the passed list itself; null is accepted and later returned by
     * getHubs.
     */
    public void setHubs(List<String> hubs) {
        this.hubs = hubs;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLaLoginDtTime(int laLoginDtTime) {
        this.laLoginDtTime = laLoginDtTime;
    }

    public void setLaModiDate(int laModiDate) {
        this.laModiDate = laModiDate;
    }

    public void setLaModiLocation(String laModiLocation) {
        this.laModiLocation = laModiLocation;
    }

    public void setLaModiUserid(String laModiUserid) {
        this.laModiUserid = laModiUserid;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPasswordLastChanged(int passwordLastChanged) {
        this.passwordLastChanged = passwordLastChanged;
    }

    public void setSalesexecutiveId(long salesexecutiveId) {
        this.salesexecutiveId = salesexecutiveId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
