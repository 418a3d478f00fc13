/*
 * Describes one selectable row with a name, number, rate, warranty type, checked flag and count.
 * The rate stays a String, count starts at 0 and the flag starts false. The class is
 * package-private, so only code in this package can name the type, although EstimateCreateNewModel
 * returns lists of it through a public getter.
 */
package com.al.serviceappqa.models;

class EstimateSubList {
    private String name, number, rate, warrantyType;
    private boolean isChecked;
    private int count;

    public int getCount() {
        return count;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getWarrantyType() {
        return warrantyType;
    }

    public void setWarrantyType(String warrantyType) {
        this.warrantyType = warrantyType;
    }
}
