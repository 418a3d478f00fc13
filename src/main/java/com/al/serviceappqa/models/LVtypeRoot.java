package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Single wrapper around LVtypeD; d stays null until set.
 */
public class LVtypeRoot {

    @c_2("d")
    private LVtypeD d;

    public LVtypeD getD() {
        return d;
    }

    public void setD(LVtypeD d) {
        this.d = d;
    }
}
