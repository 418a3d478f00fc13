package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

/**
 * results is null until set; getResults returns the stored list itself.
 */
public class CategoryD {
    @c_2("results")
    private ArrayList<CategoryModel> results;

    public ArrayList<CategoryModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<CategoryModel> results) {
        this.results = results;
    }
}
