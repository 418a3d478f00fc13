package com.al.serviceappqa.models;

import r4.c_2;

public class EstimatesRoot {
	/**
	 * Outer wrapper. The list sits two levels down, under d then results.
	 */
	@c_2("d")
	private EstimatesD d;
	
	public EstimatesD getD() { return d; }
	public void setD(EstimatesD d) { this.d = d; }
}
