/*
 * Top level of a package response: holds the d object, which in turn holds the results list.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class PackageRoot {

    @SerializedName("d")private PackageD d;

    public PackageD getD() {
        return d;
    }

    public void setD(PackageD d) {
        this.d = d;
    }
}
