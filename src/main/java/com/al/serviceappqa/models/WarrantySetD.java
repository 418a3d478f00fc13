/*
 * Matches the JSON object that holds an array under "results", parsing each element into a
 * WarrantySet; the list is null when the key is missing.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class WarrantySetD {
    @SerializedName("results")
    private ArrayList<WarrantySet> results;

    public ArrayList<WarrantySet> getResults() {
        return results;
    }

    public void setResults(ArrayList<WarrantySet> results) {
        this.results = results;
    }
}
