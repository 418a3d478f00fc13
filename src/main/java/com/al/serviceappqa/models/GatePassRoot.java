package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Outer layer that holds the "d" object, which in turn holds the result list.
 */
public class GatePassRoot
{
    @c_2("d")
    private GatePassD d;
    public GatePassD getD() {
        return d;
    }

    public void setD(GatePassD d) {
        this.d = d;
    }
}
