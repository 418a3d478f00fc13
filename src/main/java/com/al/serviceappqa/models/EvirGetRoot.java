package com.al.serviceappqa.models;

import r4.c_2;

public class EvirGetRoot 
{
	/**
	 * Outer wrapper. The list sits two levels down, under d then results.
	 */
	@c_2("d")
	private EvirGetD d;

	public EvirGetD getD() { return d; }
	public void setD(EvirGetD d) { this.d = d; }
}
