/*
 * Top-level Gson target for a response shaped {"d": {"results": [...]}}; getD is null without "d".
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class LabourLubeRoot {
    @SerializedName("d")
    private LabourLubeD d;

    public LabourLubeD getD() {
        return d;
    }

    public void setD(LabourLubeD d) {
        this.d = d;
    }
}
