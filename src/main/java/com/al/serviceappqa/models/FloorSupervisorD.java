/*
 * Middle layer of the supervisor reply: the FloorSupervisorModel list under "results" inside "d",
 * null when that key is absent.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FloorSupervisorD 
{
	@SerializedName("results")
    private ArrayList<FloorSupervisorModel> results;

    public ArrayList<FloorSupervisorModel> getResults() { return results; }
    public void setResults(ArrayList<FloorSupervisorModel> results) { this.results = results; }
}
