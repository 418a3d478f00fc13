/*
 * Top-level Gson target for a response shaped {"d": {"results": [...]}}; getD is null when "d" is
 * absent.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class LVtypeRoot {

    @SerializedName("d")
    private LVtypeD d;

    public LVtypeD getD() {
        return d;
    }

    public void setD(LVtypeD d) {
        this.d = d;
    }
}
