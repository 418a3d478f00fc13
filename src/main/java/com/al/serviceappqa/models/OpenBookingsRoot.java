/*
 * Top level of a booking response shaped as {"d":{"results":[...]}}; getD returns null when the d
 * key is absent.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class OpenBookingsRoot {

    @SerializedName("d") private OpenBookingsD d;

    public OpenBookingsD getD() {
        return d;
    }

    public void setD(OpenBookingsD d) {
        this.d = d;
    }
}
