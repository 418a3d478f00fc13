package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model class of object - SendEmailRoot which includes object SendEmialD
 */

public class SendEmailRoot {
    @SerializedName("d")
    private SendEmialD d;

    /**
     * @return
     *     Class object - SendEmialD
     */
    public SendEmialD getD() {
        // The field has no initial value, so this returns null if it was never assigned.
        return d;
    }

    /**
     * @param d
     *     This sets Class object - SendEmialD
     */
    public void setD(SendEmialD d) {
        this.d = d;
    }
}
