package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

/**
 * results stays null until set; the getter returns that same list.
 */
public class LabourLubeD {
    @c_2("results")
    private ArrayList<LabourLubeModel> results;

    public ArrayList<LabourLubeModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<LabourLubeModel> results) {
        this.results = results;
    }
}
