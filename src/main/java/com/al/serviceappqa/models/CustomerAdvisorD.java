package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

/**
 * results is null until set; getResults returns the stored list itself.
 */
public class CustomerAdvisorD {
    @c_2("results")
    private ArrayList<CustomerAdvisorModel> results;

    public ArrayList<CustomerAdvisorModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<CustomerAdvisorModel> results) {
        this.results = results;
    }
}
