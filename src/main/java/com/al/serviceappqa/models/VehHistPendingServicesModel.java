/*
 * Holds five independent String values with no checks or derived data, created either empty or
 * through a partial constructor.
 */
package com.al.serviceappqa.models;

public class VehHistPendingServicesModel {
    private String date;
    private String fleetCounterUnit;
    private String kilometers;
    private String status;
    private String text1;

    public VehHistPendingServicesModel() {
    }


    /**
     * Sets only three of the five fields, in the order text1, date, kilometers; fleetCounterUnit
     * and status stay null until their setters run, and since all three parameters are Strings,
     * swapped arguments still compile.
     */
    public VehHistPendingServicesModel(String text1, String date, String kilometers) {
        this.text1 = text1;
        this.date = date;
        this.kilometers = kilometers;
    }

    public String getDate() {
        return this.date;
    }

    public String getFleetCounterUnit() {
        return this.fleetCounterUnit;
    }

    public String getKilometers() {
        return this.kilometers;
    }

    public String getStatus() {
        return this.status;
    }

    public String getText1() {
        return this.text1;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFleetCounterUnit(String fleetCounterUnit) {
        this.fleetCounterUnit = fleetCounterUnit;
    }

    public void setKilometers(String kilometers) {
        this.kilometers = kilometers;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }
}
