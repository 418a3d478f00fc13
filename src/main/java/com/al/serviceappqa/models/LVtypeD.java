/*
 * Gson fills this from the object under LVtypeRoot's "d" key, putting each element of its
 * "results" array into one LVtypeModel.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LVtypeD {
    @SerializedName("results")
    private ArrayList<LVtypeModel> results;

    public ArrayList<LVtypeModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<LVtypeModel> results) {
        this.results = results;
    }
}
