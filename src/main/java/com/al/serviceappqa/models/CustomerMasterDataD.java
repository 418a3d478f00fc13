/*
 * Middle layer of the customer master reply: Gson fills results from the array under "results",
 * leaving it null if that key is absent.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CustomerMasterDataD {
    @SerializedName("results")
    private ArrayList<CustomerMasterData> results;

    public ArrayList<CustomerMasterData> getResults() {
        return results;
    }

    public void setResults(ArrayList<CustomerMasterData> results) {
        this.results = results;
    }
}
