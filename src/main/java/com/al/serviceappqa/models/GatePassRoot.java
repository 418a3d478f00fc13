/*
 * Top of the gate pass response: {"d":{"results":[...]}} reaches GatePass through GatePassD.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class GatePassRoot
{
    @SerializedName("d")
    private GatePassD d;
    public GatePassD getD() {
        return d;
    }

    public void setD(GatePassD d) {
        this.d = d;
    }
}
