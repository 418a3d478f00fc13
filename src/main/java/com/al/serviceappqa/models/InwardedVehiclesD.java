/*
 * Wraps the JSON "results" array as a list of InwardedVehiclesModel, the same shape GatePassD
 * uses. The list is null when the key is absent.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class InwardedVehiclesD
{
    @SerializedName("results")
    private ArrayList<InwardedVehiclesModel> results;

    public ArrayList<InwardedVehiclesModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<InwardedVehiclesModel> results) {
        this.results = results;
    }
}
