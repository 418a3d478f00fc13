/*
 * Top of the advisor reply: Gson maps the object under key "d" to CustomerAdvisorD, which holds
 * the CustomerAdvisorModel list.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class CustomerAdvisorRoot {
    @SerializedName("d")
    private CustomerAdvisorD d;

    public CustomerAdvisorD getD() {
        return d;
    }

    public void setD(CustomerAdvisorD d) {
        this.d = d;
    }
}
