package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Outer wrapper. getD() and then getD().getResults() may each be null.
 */
public class VehicleHistoryRoot {
    @c_2("d")
    private VehicleHistoryD d;

    public VehicleHistoryD getD() {
        return d;
    }

    public void setD(VehicleHistoryD d) {
        this.d = d;
    }
}
