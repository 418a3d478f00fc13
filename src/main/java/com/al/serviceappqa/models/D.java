/*
 * Reads the JSON array under key results into a list of PartsLOv; getResults returns that live
 * list, or null when the key is absent.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class D {
    @SerializedName("results")
    private ArrayList<PartsLOv> results;

    public ArrayList<PartsLOv> getResults() {
        return results;
    }

    public void setResults(ArrayList<PartsLOv> results) {
        this.results = results;
    }
}
