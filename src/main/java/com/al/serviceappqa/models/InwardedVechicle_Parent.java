/*
 * Plain holder for fourteen string values with a getter and setter each, paired with
 * InwardedVechicleChild inside InwardedVechicleGroup. Nothing is parsed or validated, and every
 * field starts null. Times and dates such as chtime and Chdate are stored as text exactly as set.
 */
package com.al.serviceappqa.models;

public class InwardedVechicle_Parent
{
    private String   chtime;
    private String   regno;
    private String   qmnum;
    private String   Chdate;
    private String   name;
    private String   status;
    private String   GstnNum;
    private String   driver_phone_no;
    private String   servicePhNum;
    private String   serviceName;
    private String   driver;
    private String   sapGstn;
    /**
     * bookingStatus and status are independent fields, so setting one leaves the other unchanged.
     */
    private String   bookingStatus;
    private String   warranty;

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getChtime() {
        return chtime;
    }

    public String getRegno() {
        return regno;
    }

    public String getQmnum() {
        return qmnum;
    }

    public String getChdate() {
        return Chdate;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getGstnNum() {
        return GstnNum;
    }

    /**
     * The getter keeps the field's underscores, so callers use getDriver_phone_no rather than a
     * camel-cased name.
     */
    public String getDriver_phone_no() {
        return driver_phone_no;
    }

    public String getServicePhNum() {
        return servicePhNum;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getDriver() {
        return driver;
    }

    public String getSapGstn() {
        return sapGstn;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setChtime(String chtime) {
        this.chtime = chtime;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public void setQmnum(String qmnum) {
        this.qmnum = qmnum;
    }

    /**
     * Chdate and GstnNum are assigned without "this." since the lowercase parameter does not
     * shadow the capitalised field.
     */
    public void setChdate(String chdate) {
        Chdate = chdate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setGstnNum(String gstnNum) {
        GstnNum = gstnNum;
    }

    public void setDriver_phone_no(String driver_phone_no) {
        this.driver_phone_no = driver_phone_no;
    }

    public void setServicePhNum(String servicePhNum) {
        this.servicePhNum = servicePhNum;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setSapGstn(String sapGstn) {
        this.sapGstn = sapGstn;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

}
