/*
 * Holds the array under the key results as JobTypeLov items; getResults gives null if that key is
 * missing.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class JobTypeD {

    @SerializedName("results")
    private ArrayList<JobTypeLov> results;

    public ArrayList<JobTypeLov> getResults() {
        return results;
    }

    public void setResults(ArrayList<JobTypeLov> results) {
        this.results = results;
    }
}
