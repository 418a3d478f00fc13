/*
 * Middle layer of the advisor reply: Gson fills results from the array under "results", and leaves
 * it null when that key is missing.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CustomerAdvisorD {
    @SerializedName("results")
    private ArrayList<CustomerAdvisorModel> results;

    public ArrayList<CustomerAdvisorModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<CustomerAdvisorModel> results) {
        this.results = results;
    }
}
