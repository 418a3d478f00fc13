package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * This class holds the array of values received from service call in RemarksRoot
 */

public class RemarksD {
    @SerializedName("results")
    private ArrayList<RemarksModel> results;


    /**
     * @return
     *     List of remarks.
     */
    public ArrayList<RemarksModel> getResults() {
        // Returns the stored list itself, not a copy, so changes made by the caller show in this
        // object. Returns null if the list was never assigned.
        return results;
    }

    /**
     * @param results
     *     This sets results field in class
     */
    public void setResults(ArrayList<RemarksModel> results) {
        this.results = results;
    }
}
