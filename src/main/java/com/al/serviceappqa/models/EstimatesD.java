/*
 * Middle layer of the estimates JSON reply: the Estimate list under "results", null when that key
 * is missing.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class EstimatesD
{
	@SerializedName("results")
    private ArrayList<Estimate> results;

    public ArrayList<Estimate> getResults() { return results; }
    public void setResults(ArrayList<Estimate> results) { this.results = results; }
}
