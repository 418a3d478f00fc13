/*
 * Matches the outermost JSON object, whose "d" key holds a VehicleHistoryD with the records.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class VehicleHistoryRoot {
    @SerializedName("d")
    private VehicleHistoryD d;

    public VehicleHistoryD getD() {
        return d;
    }

    public void setD(VehicleHistoryD d) {
        this.d = d;
    }
}
