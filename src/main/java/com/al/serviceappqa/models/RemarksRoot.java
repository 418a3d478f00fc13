package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model class of object - RemarksRoot which includes object RemarksD
 */

public class RemarksRoot {
    @SerializedName("d")
    private RemarksD d;

    /**
     * @return
     *     Class object - RemarksD
     */
    public RemarksD getD() {
        // The field has no initial value, so this returns null if it was never assigned.
        return d;
    }

    /**
     * @param d
     *     This sets Class object - RemarksD
     */
    public void setD(RemarksD d) {
        this.d = d;
    }
}
