package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Outer holder for PackageD; d is null until set, so check it before reading results.
 */
public class PackageRoot {

    @c_2("d")private PackageD d;

    public PackageD getD() {
        return d;
    }

    public void setD(PackageD d) {
        this.d = d;
    }
}
