/*
 * Pairs a header string with a list of EstimateSubList rows. Both start null, and the setters
 * replace them wholesale instead of merging.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

public class EstimateCreateNewModel
{
	private String header;
	private ArrayList<EstimateSubList> subListArrayList;
	public String getHeader() {
		return header;
	}
	public ArrayList<EstimateSubList> getSubListArrayList() {
		return subListArrayList;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public void setSubListArrayList(ArrayList<EstimateSubList> subListArrayList) {
		this.subListArrayList = subListArrayList;
	}

}
