/*
 * Wraps the results array of a booking response; Gson turns each array element into an
 * OpenBookingModel, keeping list order.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class OpenBookingsD {

    @SerializedName("results")
    private ArrayList<OpenBookingModel> results;

    public ArrayList<OpenBookingModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<OpenBookingModel> results) {
        this.results = results;
    }
}
