package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

/**
 * Holds the list of OpenBookingModel rows under "results"; results is null until set.
 */
public class OpenBookingsD {

    @c_2("results")
    private ArrayList<OpenBookingModel> results;

    public ArrayList<OpenBookingModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<OpenBookingModel> results) {
        this.results = results;
    }
}
