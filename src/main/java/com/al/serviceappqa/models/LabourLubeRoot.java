package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Single wrapper around LabourLubeD; d stays null until set.
 */
public class LabourLubeRoot {
    @c_2("d")
    private LabourLubeD d;

    public LabourLubeD getD() {
        return d;
    }

    public void setD(LabourLubeD d) {
        this.d = d;
    }
}
