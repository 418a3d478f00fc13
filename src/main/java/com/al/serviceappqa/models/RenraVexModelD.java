/*
 * Holds the "results" array of RenraVexModel records under the "d" key; Gson leaves it null if the
 * key is missing.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RenraVexModelD {
    @SerializedName("results")
    private ArrayList<RenraVexModel> results;

    public ArrayList<RenraVexModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<RenraVexModel> results) {
        this.results = results;
    }
}
