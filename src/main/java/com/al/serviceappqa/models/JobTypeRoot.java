/*
 * Outer wrapper: the key d holds a JobTypeD whose results list carries JobTypeLov entries.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class JobTypeRoot {

    @SerializedName("d")
    private JobTypeD d;

    public JobTypeD getD() {
        return d;
    }

    public void setD(JobTypeD d) {
        this.d = d;
    }
}
