package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * This class holds the array of values received from service call in TechnicalAdvisorRoot
 */

public class TechnicalAdvisorD {
    @SerializedName("results")
    private ArrayList<TechnicalAdvisorModel> results;

    /**
     * @return
     *     List of technical advisors.
     */
    public ArrayList<TechnicalAdvisorModel> getResults() {
        // Returns the stored list itself, not a copy, so caller changes show here. Returns null if
        // the list was never assigned.
        return results;
    }

    /**
     * @param results
     *     This sets results field in class
     */
    public void setResults(ArrayList<TechnicalAdvisorModel> results) {
        this.results = results;
    }
}
