/*
 * Outer wrapper for Gson: the top-level JSON key "d" is read into an InwardedVehiclesD.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class InwardedVehiclesRoot {
    @SerializedName("d")
    private InwardedVehiclesD d;

    public InwardedVehiclesD getD() {
        return d;
    }

    public void setD(InwardedVehiclesD d) {
        this.d = d;
    }
}
