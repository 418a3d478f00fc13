/*
 * Top of the estimates reply, bound to the outer "d" object, giving the shape
 * {"d":{"results":[...]}}.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class EstimatesRoot {
	@SerializedName("d")
	private EstimatesD d;
	
	public EstimatesD getD() { return d; }
	public void setD(EstimatesD d) { this.d = d; }
}
