package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

/**
 * results is null until set; getResults returns the stored list itself.
 */
public class CustomerDetailsD {
    @c_2("results")
    private ArrayList<CustomerDetailsModel> results;

    public ArrayList<CustomerDetailsModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<CustomerDetailsModel> results) {
        this.results = results;
    }
}
