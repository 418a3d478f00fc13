/*
 * Top of the JSON response; its "d" key wraps the RenraVexModelD holder of records.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class RenraVexModelRoot {
    @SerializedName("d")
    private RenraVexModelD d;

    public RenraVexModelD getD() {
        return d;
    }

    public void setD(RenraVexModelD d) {
        this.d = d;
    }
}
