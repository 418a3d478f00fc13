/*
 * Plain mutable holder: each setter stores its argument unchanged and each getter returns it, with
 * no checks or conversions, so any field stays null until it is set.
 */
package com.al.serviceappqa.models;

/**
 * One row of an estimate section (labour, lube or parts): four display texts and the job description.
 */
public class EstimateModel {
    /**
     * The class gives the four texts no order, format or meaning of their own; they are kept
     * exactly as passed in.
     */
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String jobdesc;

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getText3() {
        return text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public String getText4() {
        return text4;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public String getJobdesc() {
        return jobdesc;
    }

    public void setJobdesc(String jobdesc) {
        this.jobdesc = jobdesc;
    }
}
