/*
 * Holds the summary values of one estimate as plain strings: order number, name, vehicle
 * registration, phone, estimate value, currency and booking status. Nothing here parses or formats
 * them, so a value such as "2450.00" and its currency travel in separate text fields, and any
 * arithmetic needs the caller to convert first. Without Gson annotations, a default Gson would key
 * these by their Java field names.
 */
package com.al.serviceappqa.models;

public class EstimateParent
{
    private    String  orderNumber;
    private  String name;
    private  String vehicleRegNo;
    private  String phoneNo;
    private  String estimatevalue;
    private  String currency;
    private  String bookingStatus;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getEstimatevalue() {
        return estimatevalue;
    }

    public void setEstimatevalue(String estimatevalue) {
        this.estimatevalue = estimatevalue;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }
}
