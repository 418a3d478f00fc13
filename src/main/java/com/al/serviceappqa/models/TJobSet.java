/*
 * Holds five strings that the constructor sets to empty strings, so each getter returns "" rather
 * than null unless a setter later stores null.
 */
package com.al.serviceappqa.models;

public class TJobSet {

    public TJobSet() {
        super();
        this.vbeln = "";
        this.jobType = "";
        this.jobnr = "";
        this.descr1 = "";
        this.Tdline = "";

    }

    private String descr1;
    private String jobType;
    private String jobnr;
    private String Tdline;
    private String vbeln;


    public String getDescr1() {
        return descr1;
    }

    public String getJobType() {
        return jobType;
    }

    public String getJobnr() {
        return jobnr;
    }

    public String getTdline() {
        return Tdline;
    }

    public String getVbeln() {
        return vbeln;
    }

    public void setDescr1(String descr1) {
        this.descr1 = descr1;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setJobnr(String jobnr) {
        this.jobnr = jobnr;
    }

    /**
     * The parameter tdline differs from the field Tdline only in case, so the bare assignment
     * reaches the field; a parameter named Tdline would assign to itself.
     */
    public void setTdline(String tdline) {
        Tdline = tdline;
    }

    public void setVbeln(String vbeln) {
        this.vbeln = vbeln;
    }
}
