package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response class after performing device registration
 */

public class RegistrationResponse {
    /**
     * Every field is a String with no initial value, so each getter returns null for any field
     * that was never assigned. Callers comparing status or message should allow for null.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("screte_code")
    @Expose
    private String screteCode;
    /**
     * validityDate is held as plain text, and nothing here parses or checks it as a date.
     */
    @SerializedName("validity_date")
    @Expose
    private String validityDate;
    @SerializedName("EMPLOYEE_ID")
    @Expose
    private String employeeId;
    @SerializedName("EMPLOYEE_NAME")
    @Expose
    private String employeeName;
    @SerializedName("PHONE_NO")
    @Expose
    private String phoneNo;
    @SerializedName("deviceid")
    @Expose
    private String deviceId;
    @SerializedName("dealer_code")
    @Expose
    private String dealerCode;
    /**
     * The field name is all lower case while its string is "DealerPlantCode". The getter and
     * setter follow the field name, not the string.
     */
    @SerializedName("DealerPlantCode")
    @Expose
    private String dealerplantcode;

    /**
     * @return
     *     This returns dealer code of the user.
     */
    public String getDealerCode() {
        return dealerCode;
    }

    /**
     * @return
     *     This returns dealer plant which the user belongs to.
     */
    public String getDealerplantcode() {
        return dealerplantcode;
    }

    /**
     * @return
     *     This returns device Id of the phone.
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @return
     *     This returns employee id of the user.
     */
    public String getEmployeeId() {
        return employeeId;
    }

    /**
     * @return
     *     This returns employee name.
     */
    public String getEmployeeName() {
        return employeeName;
    }

    /**
     * @return
     *     This returns the message string from service.
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return
     *     This returns phone number of phone.
     */
    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * @return
     *     This returns secrete code returned from service.
     */
    public String getScreteCode() {
        return screteCode;
    }

    /**
     * @return
     *     This returns the status of the service call.
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return
     *     This returns validity date.
     */
    public String getValidityDate() {
        return validityDate;
    }

    /**
     * @param dealerCode
     *     This sets dealerCode field in class
     */
    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    /**
     * @param dealerplantcode
     *     This sets dealerplantcode field in class
     */
    public void setDealerplantcode(String dealerplantcode) {
        this.dealerplantcode = dealerplantcode;
    }

    /**
     * @param deviceId
     *     This sets deviceId field in class
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @param employeeId
     *     This sets employeeId field in class
     */
    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * @param employeeName
     *     This sets employeeName field in class
     */
    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * @param message
     *     This sets message field in class
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param phoneNo
     *     This sets phoneNo field in class
     */
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * @param screteCode
     *     This sets screteCode field in class
     */
    public void setScreteCode(String screteCode) {
        this.screteCode = screteCode;
    }

    /**
     * @param status
     *     This sets status field in class
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @param validityDate
     *     This sets validityDate field in class
     */
    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }
}
