package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

public class EstimatesD
{
	/**
	 * results stays null when absent; callers should check before iterating.
	 */
	@c_2("results")
    private ArrayList<Estimate> results;

    public ArrayList<Estimate> getResults() { return results; }
    public void setResults(ArrayList<Estimate> results) { this.results = results; }
}
