/*
 * Outer JSON wrapper: the key d holds a JobStatusD whose results list carries JobStatus records.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class JobStatusRoot {

    @SerializedName("d")
    private JobStatusD d;

    public JobStatusD getD() {
        return d;
    }

    public void setD(JobStatusD d) {
        this.d = d;
    }
}
