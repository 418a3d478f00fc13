/*
 * Holds seven independent String values, filled through setters after the no-argument constructor
 * and read back through getters; each stays null until its setter runs.
 */
package com.al.serviceappqa.models;

public class VHWarrantyModel {
    /**
     * Counter and hour bounds are kept as text, so callers must parse them before comparing;
     * nothing here checks that a From value does not exceed its matching To value.
     */
    private String cntFrom;
    private String cntTo;
    private String hrsFrom;
    private String hrsTo;
    private String wtyCat;
    private String wtyPeriod;
    /**
     * Stored as a plain string with no format enforced.
     */
    private String wtyStartDt;

    public VHWarrantyModel() {
    }


    public String getCntFrom() {
        return this.cntFrom;
    }

    public String getCntTo() {
        return this.cntTo;
    }

    public String getHrsFrom() {
        return this.hrsFrom;
    }

    public String getHrsTo() {
        return this.hrsTo;
    }

    public String getWtyCat() {
        return this.wtyCat;
    }

    public String getWtyPeriod() {
        return this.wtyPeriod;
    }

    public String getWtyStartDt() {
        return this.wtyStartDt;
    }

    public void setCntFrom(String cntFrom) {
        this.cntFrom = cntFrom;
    }

    public void setCntTo(String cntTo) {
        this.cntTo = cntTo;
    }

    public void setHrsFrom(String hrsFrom) {
        this.hrsFrom = hrsFrom;
    }

    public void setHrsTo(String hrsTo) {
        this.hrsTo = hrsTo;
    }

    public void setWtyCat(String wtyCat) {
        this.wtyCat = wtyCat;
    }

    public void setWtyPeriod(String wtyPeriod) {
        this.wtyPeriod = wtyPeriod;
    }

    public void setWtyStartDt(String wtyStartDt) {
        this.wtyStartDt = wtyStartDt;
    }
}
