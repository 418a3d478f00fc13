package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

/**
 * Holds the list under the "results" key. getResults returns the stored list itself, or null if it
 * was never set.
 */
public class VehicleHistoryD {
    @c_2("results")
    private ArrayList<VehicleHistory> results;

    public ArrayList<VehicleHistory> getResults() {
        return results;
    }

    public void setResults(ArrayList<VehicleHistory> results) {
        this.results = results;
    }
}
