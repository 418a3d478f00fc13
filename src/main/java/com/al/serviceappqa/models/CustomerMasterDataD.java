package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

/**
 * results is null until set; getResults returns the stored list itself.
 */
public class CustomerMasterDataD {
    @c_2("results")
    private ArrayList<CustomerMasterData> results;

    public ArrayList<CustomerMasterData> getResults() {
        return results;
    }

    public void setResults(ArrayList<CustomerMasterData> results) {
        this.results = results;
    }
}
