package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

public class EvirGetD 
{
	/**
	 * results stays null when absent; callers should check before iterating.
	 */
	@c_2("results")
    private ArrayList<EVIRgetSetModel> results;

    public ArrayList<EVIRgetSetModel> getResults() { return results; }
    public void setResults(ArrayList<EVIRgetSetModel> results) { this.results = results; }
}
