package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

/**
 * results stays null until set; the getter returns that same list, not a copy.
 */
public class LVtypeD {
    @c_2("results")
    private ArrayList<LVtypeModel> results;

    public ArrayList<LVtypeModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<LVtypeModel> results) {
        this.results = results;
    }
}
