/*
 * Holds 28 string values with plain getter and setter pairs and no other logic. Nothing is parsed,
 * validated or trimmed, so values such as appointmentDate or mobileNumber stay exactly as set. A
 * fresh object returns null from every getter until the matching setter runs. There are no Gson
 * annotations, so a reflection-based mapper keyed on field names would use each field name as its
 * JSON key.
 */
package com.al.serviceappqa.models;

public class CustomerOpenBookingsModel {
    /**
     * Capitalized, like Country but unlike the other fields; under field-name mapping its key is
     * City, and renaming it to city would change that key.
     */
    private String City;

    private String Country;

    /**
     * Held as free text; no date format is enforced here, so producers and readers of this value
     * must agree on one.
     */
    private String appointmentDate;

    private String appointmentTime;

    private String chasisNumber;

    private String code;

    private String customerCode;

    private String customerName;

    private String dealerOutletCode;

    private String dealerOutletName;

    private String district;

    private String engineNumber;

    /**
     * Kept apart from appointmentDate, and the class never copies one into the other, so each must
     * be set on its own; the same holds for the other input-prefixed fields and like-named fields
     * such as mobileNumber.
     */
    private String inputAppointmentDate;

    private String inputCustomer;

    private String inputDate;

    private String inputDealer;

    private String inputMobileNumber;

    private String inputSalesRepid;

    private String inputVehicleRegistrationNum;

    private String message;

    private String mobileNumber;

    private String model;

    private String quoteeNo;

    private String region;

    private String saleOrg;

    private String street;

    private String type;

    private String vehicleRegistrationNum;

    /**
     * Getters return the stored reference directly; String is immutable, so this exposes no
     * mutable state, and an unset field yields null.
     */
    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getChasisNumber() {
        return chasisNumber;
    }

    /**
     * Reads the capitalized field City; the getter name and the field name differ only in case.
     */
    public String getCity() {
        return City;
    }

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return Country;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDealerOutletCode() {
        return dealerOutletCode;
    }

    public String getDealerOutletName() {
        return dealerOutletName;
    }

    public String getDistrict() {
        return district;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getInputAppointmentDate() {
        return inputAppointmentDate;
    }

    public String getInputCustomer() {
        return inputCustomer;
    }

    public String getInputDate() {
        return inputDate;
    }

    public String getInputDealer() {
        return inputDealer;
    }

    public String getInputMobileNumber() {
        return inputMobileNumber;
    }

    public String getInputSalesRepid() {
        return inputSalesRepid;
    }

    public String getInputVehicleRegistrationNum() {
        return inputVehicleRegistrationNum;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModel() {
        return model;
    }

    public String getQuoteeNo() {
        return quoteeNo;
    }

    public String getRegion() {
        return region;
    }

    public String getSaleOrg() {
        return saleOrg;
    }

    public String getStreet() {
        return street;
    }

    public String getType() {
        return type;
    }

    public String getVehicleRegistrationNum() {
        return vehicleRegistrationNum;
    }


    /**
     * Setters store the argument as given, including null or an empty string, and replace any
     * earlier value.
     */
    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setChasisNumber(String chasisNumber) {
        this.chasisNumber = chasisNumber;
    }

    /**
     * Assigns without this. because the parameter city and the field City are different
     * identifiers in case-sensitive Java; a parameter named City would shadow the field and turn
     * this into a self-assignment.
     */
    public void setCity(String city) {
        City = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Same case-based distinction as setCity: the parameter is country, the field is Country.
     */
    public void setCountry(String country) {
        Country = country;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDealerOutletCode(String dealerOutletCode) {
        this.dealerOutletCode = dealerOutletCode;
    }

    public void setDealerOutletName(String dealerOutletName) {
        this.dealerOutletName = dealerOutletName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setInputAppointmentDate(String inputAppointmentDate) {
        this.inputAppointmentDate = inputAppointmentDate;
    }

    public void setInputCustomer(String inputCustomer) {
        this.inputCustomer = inputCustomer;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public void setInputDealer(String inputDealer) {
        this.inputDealer = inputDealer;
    }

    public void setInputMobileNumber(String inputMobileNumber) {
        this.inputMobileNumber = inputMobileNumber;
    }

    public void setInputSalesRepid(String inputSalesRepid) {
        this.inputSalesRepid = inputSalesRepid;
    }

    public void setInputVehicleRegistrationNum(String inputVehicleRegistrationNum) {
        this.inputVehicleRegistrationNum = inputVehicleRegistrationNum;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setQuoteeNo(String quoteeNo) {
        this.quoteeNo = quoteeNo;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSaleOrg(String saleOrg) {
        this.saleOrg = saleOrg;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicleRegistrationNum(String vehicleRegistrationNum) {
        this.vehicleRegistrationNum = vehicleRegistrationNum;
    }
}
