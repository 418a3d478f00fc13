/*
 * Top of the customer-details reply: Gson maps the object under key "d" to CustomerDetailsD, which
 * holds the CustomerDetailsModel list.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class CustomerDetailsRoot {
    @SerializedName("d")
    private CustomerDetailsD d;

    public CustomerDetailsD getD() {
        return d;
    }

    public void setD(CustomerDetailsD d) {
        this.d = d;
    }
}
