/*
 * Gson fills this from LabourLubeRoot's "d" object, one LabourLubeModel per element of its
 * "results" array; getResults is null when that key is missing.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LabourLubeD {
    @SerializedName("results")
    private ArrayList<LabourLubeModel> results;

    public ArrayList<LabourLubeModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<LabourLubeModel> results) {
        this.results = results;
    }
}
