package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

public class D {
    @c_2("results")
    private ArrayList<PartsLOv> results;

    /**
     * Returns the same list reference passed to setResults, or null.
     */
    public ArrayList<PartsLOv> getResults() {
        return results;
    }

    public void setResults(ArrayList<PartsLOv> results) {
        this.results = results;
    }
}
