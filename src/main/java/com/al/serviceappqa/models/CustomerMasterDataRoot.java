/*
 * Top of the customer master reply: Gson maps the object under key "d" to CustomerMasterDataD,
 * whose results list holds the CustomerMasterData records.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class CustomerMasterDataRoot {
    @SerializedName("d")
    private CustomerMasterDataD d;

    public CustomerMasterDataD getD() {
        return d;
    }

    public void setD(CustomerMasterDataD d) {
        this.d = d;
    }
}
