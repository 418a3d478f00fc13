package com.al.serviceappqa.models;

import r4.c_2;

public class FloorSupervisorRoot 
{
	/**
	 * Outer wrapper. The list sits two levels down, under d then results.
	 */
	@c_2("d")
	private FloorSupervisorD d;
	
	public FloorSupervisorD getD() { return d; }
	public void setD(FloorSupervisorD d) { this.d = d; }
}
