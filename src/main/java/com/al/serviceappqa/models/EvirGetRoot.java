/*
 * Outer wrapper whose "d" key holds the EvirGetD list holder.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class EvirGetRoot 
{
	@SerializedName("d")
	private EvirGetD d;

	public EvirGetD getD() { return d; }
	public void setD(EvirGetD d) { this.d = d; }
}
