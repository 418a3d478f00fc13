package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

/**
 * Same shape as OpenBookingsD, but holding PackageModel rows; results stays null until set.
 */
public class PackageD {

    @c_2("results") private ArrayList<PackageModel> results;

    public ArrayList<PackageModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<PackageModel> results) {
        this.results = results;
    }
}
