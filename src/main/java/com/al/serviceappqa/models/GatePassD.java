/*
 * Wraps the JSON "results" array as a list of GatePass records. The list stays null when the key
 * is absent.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GatePassD
{
    @SerializedName("results")
    private ArrayList<GatePass> results;

    public ArrayList<GatePass> getResults() {
        return results;
    }

    public void setResults(ArrayList<GatePass> results) {
        this.results = results;
    }
}
