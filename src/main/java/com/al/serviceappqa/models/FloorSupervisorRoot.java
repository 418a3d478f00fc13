/*
 * Outer wrapper whose "d" key holds FloorSupervisorD, giving the shape {"d":{"results":[...]}}.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class FloorSupervisorRoot 
{
	@SerializedName("d")
	private FloorSupervisorD d;
	
	public FloorSupervisorD getD() { return d; }
	public void setD(FloorSupervisorD d) { this.d = d; }
}
