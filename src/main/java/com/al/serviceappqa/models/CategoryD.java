/*
 * Middle layer of the category reply: Gson fills results from the JSON array under "results", and
 * leaves it null when that key is absent.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CategoryD {
    @SerializedName("results")
    private ArrayList<CategoryModel> results;

    public ArrayList<CategoryModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<CategoryModel> results) {
        this.results = results;
    }
}
