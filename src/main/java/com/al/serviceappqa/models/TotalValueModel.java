/*
 * Plain holder of four strings; amounts are kept as text, so nothing here parses, sums or checks
 * that total matches amt and tax.
 */
package com.al.serviceappqa.models;

/**
 * One row of the totals table: name, amount, tax and total.
 */
public class TotalValueModel {
    private String name;
    /**
     * Stored as display text, so any arithmetic on it must parse it first.
     */
    private String amt;
    private String tax;
    private String total;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
