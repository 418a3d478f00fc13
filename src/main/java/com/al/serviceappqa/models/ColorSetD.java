/*
 * Middle layer of the color-set reply: Gson fills results from the array under "results", leaving
 * it null if that key is absent.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ColorSetD {
    @SerializedName("results")
    private ArrayList<ColorSetModel> results;

    public ArrayList<ColorSetModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<ColorSetModel> results) {
        this.results = results;
    }
}
