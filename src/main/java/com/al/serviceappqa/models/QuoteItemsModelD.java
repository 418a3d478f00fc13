/*
 * Middle layer of the quote items response. Gson fills results from the JSON array under the
 * "results" key, and results stays null if that key is absent.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class QuoteItemsModelD {
    @SerializedName("results")
    private ArrayList<QuoteItemsModel> results;

    public ArrayList<QuoteItemsModel> getResults() {
        return this.results;
    }

    public void setResults(ArrayList<QuoteItemsModel> arrayList) {
        this.results = arrayList;
    }
}
