/*
 * Holds IVirno and a list of TVehInsSet entries, both non-null from the start, so a default Gson
 * writes both keys even before anything is set. The JSON keys follow the field names IVirno and
 * TVehInsSet, not the accessor names.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

public class EvirPostD
{
	private  String IVirno = "";
	private ArrayList<TVehInsSet> TVehInsSet = new ArrayList<TVehInsSet>();
	
	public String getIVirno() {
		return IVirno;
	}
	public ArrayList<TVehInsSet> gettVehInsSetPostArrayList() {
		return TVehInsSet;
	}
	
	public void setIVirno(String iVirno) {
		IVirno = iVirno;
	}
	public void settVehInsSetPostArrayList(ArrayList<TVehInsSet> tVehInsSetPostArrayList) {
		TVehInsSet = tVehInsSetPostArrayList;
	}
	
	
}
