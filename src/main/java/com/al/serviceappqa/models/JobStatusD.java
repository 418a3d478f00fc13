/*
 * Holds the array under the JSON key results as JobStatus items; getResults returns null if that
 * key was absent.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class JobStatusD {

    @SerializedName("results")
    private ArrayList<JobStatus> results;

    public ArrayList<JobStatus> getResults() {
        return results;
    }

    public void setResults(ArrayList<JobStatus> results) {
        this.results = results;
    }
}
