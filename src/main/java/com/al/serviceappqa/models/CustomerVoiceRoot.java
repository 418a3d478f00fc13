/*
 * Gson root: key d maps to a CustomerVoiceD, so rows are reached through getD().getResults(), and
 * each step is null if its key is absent.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class CustomerVoiceRoot {
     @SerializedName("d")
    private CustomerVoiceD d;

    public CustomerVoiceD getD() {
        return d;
    }

    public void setD(CustomerVoiceD d) {
        this.d = d;
    }

}
