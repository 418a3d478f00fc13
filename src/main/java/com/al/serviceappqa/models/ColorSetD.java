package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

/**
 * results is null until set; getResults returns the stored list itself.
 */
public class ColorSetD {
    @c_2("results")
    private ArrayList<ColorSetModel> results;

    public ArrayList<ColorSetModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<ColorSetModel> results) {
        this.results = results;
    }
}
