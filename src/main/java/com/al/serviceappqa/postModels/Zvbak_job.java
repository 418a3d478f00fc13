/*
 * Holds one job row for ValidationJQPostD as JobType and Vbeln, both starting empty; the same two
 * names also appear in TJobSetPost.
 */
package com.al.serviceappqa.postModels;

public class Zvbak_job {

	private String JobType="";

	private String Vbeln="";

	public String getJobType() {
		return JobType;
	}

	public String getVbeln() {
		return Vbeln;
	}

	public void setJobType(String jobType) {
		JobType = jobType;
	}

	public void setVbeln(String vbeln) {
		Vbeln = vbeln;
	}

	@Override
	public String toString() {
		return "ClassPojo [JobType = "+JobType+", Vbeln = "+Vbeln+"]";
	}
}
