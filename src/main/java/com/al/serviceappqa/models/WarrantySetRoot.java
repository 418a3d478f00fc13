/*
 * Matches the outer JSON object, whose "d" key holds the WarrantySetD.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class WarrantySetRoot {
    @SerializedName("d")
    private WarrantySetD d;

    public WarrantySetD getD() {
        return d;
    }

    public void setD(WarrantySetD d) {
        this.d = d;
    }
}
