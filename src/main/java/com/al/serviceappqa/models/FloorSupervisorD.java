package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

public class FloorSupervisorD 
{
	/**
	 * results stays null when absent; callers should check before iterating.
	 */
	@c_2("results")
    private ArrayList<FloorSupervisorModel> results;

    public ArrayList<FloorSupervisorModel> getResults() { return results; }
    public void setResults(ArrayList<FloorSupervisorModel> results) { this.results = results; }
}
