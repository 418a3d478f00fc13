/*
 * Holds one job row of a JobCardD's TJobSet as five String fields, each starting as the empty
 * string, with plain accessors.
 */
package com.al.serviceappqa.postModels;

public class TJobSetPost {
	private String JobType="";

	private String Descr1="";

	private String Jobnr="";

	private String Vbeln="";

	private String Tdline="";

	public String getDescr1() {
		return Descr1;
	}

	public String getJobType() {
		return JobType;
	}

	public String getJobnr() {
		return Jobnr;
	}

	public String getTdline() {
		return Tdline;
	}

	public String getVbeln() {
		return Vbeln;
	}

	public void setDescr1(String descr1) {
		Descr1 = descr1;
	}

	public void setJobType(String jobType) {
		JobType = jobType;
	}

	public void setJobnr(String jobnr) {
		Jobnr = jobnr;
	}

	public void setTdline(String tdline) {
		Tdline = tdline;
	}

	public void setVbeln(String vbeln) {
		Vbeln = vbeln;
	}

	/**
	 * Tdline is left out, so a new row prints "ClassPojo [JobType = , Descr1 = , Jobnr = , Vbeln =
	 * ]" whatever Tdline holds.
	 */
	@Override
	public String toString() {
		return "ClassPojo [JobType = "+JobType+", Descr1 = "+Descr1+", Jobnr = "+Jobnr+", Vbeln = "+Vbeln+"]";
	}
}
