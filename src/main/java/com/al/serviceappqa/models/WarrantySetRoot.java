package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Outer wrapper. getD() and then getD().getResults() may each be null.
 */
public class WarrantySetRoot {
    @c_2("d")
    private WarrantySetD d;

    public WarrantySetD getD() {
        return d;
    }

    public void setD(WarrantySetD d) {
        this.d = d;
    }
}
