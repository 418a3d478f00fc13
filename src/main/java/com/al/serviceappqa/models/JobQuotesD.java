/*
 * Holds the "results" array of JobQuotes records inside the "d" envelope; Gson leaves the list
 * null when that key is absent.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class JobQuotesD {
    @SerializedName("results")
    private ArrayList<JobQuotes> results;

    public ArrayList<JobQuotes> getResults() {
        return results;
    }

    public void setResults(ArrayList<JobQuotes> results) {
        this.results = results;
    }
}
