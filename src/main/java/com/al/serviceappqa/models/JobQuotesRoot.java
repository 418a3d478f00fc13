/*
 * Outer object of the JSON response, whose "d" key wraps the JobQuotesD results holder.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class JobQuotesRoot {
    @SerializedName("d")
    private JobQuotesD d;

    public JobQuotesD getD() {
        return d;
    }

    public void setD(JobQuotesD d) {
        this.d = d;
    }
}
