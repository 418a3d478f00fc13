/*
 * Carries the EVIRgetSetModel list found under "results" inside the "d" object; stays null when
 * the key is absent.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class EvirGetD 
{
	@SerializedName("results")
    private ArrayList<EVIRgetSetModel> results;

    public ArrayList<EVIRgetSetModel> getResults() { return results; }
    public void setResults(ArrayList<EVIRgetSetModel> results) { this.results = results; }
}
