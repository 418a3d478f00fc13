/*
 * Holds one row's text fields and three boolean flags, all set and read through plain accessors.
 * Only unit has a default, the empty string. The other string fields start null and the booleans
 * start false, so callers must set or null-check them before use. Two setters, setChecked and
 * setIsChecked, both write the same isChecked flag.
 */
package com.al.serviceappqa.models;

public class SubList {
    private String count;
    private String name;
    private String number;
    /**
     * Starts as "", so getUnit returns an empty string rather than null for a row whose unit was
     * never set.
     */
    private String unit = "";
    private String jobNumber;
    private String jobDesc;
    private String rate;
    private String indPartsTax;
    private String indLabTax;
    private String indLubeTax;
    private String materialGrp;
    private boolean isChecked;
    private String manualROTCheck;
    private boolean isAddlChecked;
    private boolean isQuoteItems;

    /**
     * Reads isAddlChecked; unlike isChecked and isQuoteItems, this getter uses the get prefix.
     */
    public boolean getAddlChecked() {
        return isAddlChecked;
    }

    public String getCount() {
        return count;
    }

    public String getIndLabTax() {
        return indLabTax;
    }

    public String getIndLubeTax() {
        return indLubeTax;
    }

    public String getIndPartsTax() {
        return indPartsTax;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public String getManualROTCheck() {
        return manualROTCheck;
    }

    public String getMaterialGrp() {
        return materialGrp;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getRate() {
        return rate;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isQuoteItems() {
        return isQuoteItems;
    }

    public void setAddlChecked(boolean addlChecked) {
        isAddlChecked = addlChecked;
    }

    /**
     * Writes the same field as setIsChecked, so calling either one changes what isChecked returns.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setIndLabTax(String indLabTax) {
        this.indLabTax = indLabTax;
    }

    public void setIndLubeTax(String indLubeTax) {
        this.indLubeTax = indLubeTax;
    }

    public void setIndPartsTax(String indPartsTax) {
        this.indPartsTax = indPartsTax;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public void setManualROTCheck(String manualROTCheck) {
        this.manualROTCheck = manualROTCheck;
    }

    public void setMaterialGrp(String materialGrp) {
        this.materialGrp = materialGrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Sets the flag that isQuoteItems reads back; the flag starts false.
     */
    public void setQuoteItems(boolean quoteItems) {
        isQuoteItems = quoteItems;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Accepts null, which replaces the empty default; after that getUnit returns null.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }
}
