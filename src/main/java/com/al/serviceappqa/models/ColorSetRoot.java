package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Only wraps a ColorSetD; getD returns null until setD runs.
 */
public class ColorSetRoot {
    @c_2("d")
    private ColorSetD d;

    public ColorSetD getD() {
        return d;
    }

    public void setD(ColorSetD d) {
        this.d = d;
    }
}
