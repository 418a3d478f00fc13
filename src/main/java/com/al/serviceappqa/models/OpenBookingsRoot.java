package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Outer holder whose d field wraps OpenBookingsD; d is null until set, so check it first.
 */
public class OpenBookingsRoot {

    @c_2("d") private OpenBookingsD d;

    public OpenBookingsD getD() {
        return d;
    }

    public void setD(OpenBookingsD d) {
        this.d = d;
    }
}
