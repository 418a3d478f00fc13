/*
 * Middle layer of the customer-details reply: Gson fills results from the array under "results",
 * leaving it null if that key is absent.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CustomerDetailsD {
    @SerializedName("results")
    private ArrayList<CustomerDetailsModel> results;

    public ArrayList<CustomerDetailsModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<CustomerDetailsModel> results) {
        this.results = results;
    }
}
