package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * This class holds the array of values received from service call in SendEmailRoot
 */

public class SendEmialD {
    @SerializedName("results")
    private ArrayList<SendEmailModel> results;


    /**
     * @return
     *     List of send email entries.
     */
    public ArrayList<SendEmailModel> getResults() {
        // Returns the stored list itself, not a copy, so caller changes show here. Returns null if
        // the list was never assigned.
        return results;
    }

    /**
     * @param results
     *     This sets results field in class
     */
    public void setResults(ArrayList<SendEmailModel> results) {
        this.results = results;
    }
}
