/*
 * Middle layer of a package response: Gson fills results from the array under that key, one
 * PackageModel per element, or leaves it null.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PackageD {

    @SerializedName("results") private ArrayList<PackageModel> results;

    public ArrayList<PackageModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<PackageModel> results) {
        this.results = results;
    }
}
