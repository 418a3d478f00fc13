/*
 * Matches the JSON object that holds an array under "results", parsing each element into one
 * VehicleHistory; the list is null when the key is absent.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class VehicleHistoryD {
    @SerializedName("results")
    private ArrayList<VehicleHistory> results;

    public ArrayList<VehicleHistory> getResults() {
        return results;
    }

    public void setResults(ArrayList<VehicleHistory> results) {
        this.results = results;
    }
}
