package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

public class QuoteItemsModelD {
    /**
     * Null until set. The getter returns this list itself, not a copy.
     */
    @c_2("results")
    private ArrayList<QuoteItemsModel> results;

    public ArrayList<QuoteItemsModel> getResults() {
        return this.results;
    }

    public void setResults(ArrayList<QuoteItemsModel> arrayList) {
        this.results = arrayList;
    }
}
