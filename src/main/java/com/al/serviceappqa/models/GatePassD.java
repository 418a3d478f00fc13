package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

/**
 * Holds the "results" list, which is null until set and returned without copying.
 */
public class GatePassD
{
    @c_2("results")
    private ArrayList<GatePass> results;

    public ArrayList<GatePass> getResults() {
        return results;
    }

    public void setResults(ArrayList<GatePass> results) {
        this.results = results;
    }
}
