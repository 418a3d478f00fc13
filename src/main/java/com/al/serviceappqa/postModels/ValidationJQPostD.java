/*
 * Bundles Failuredate, IOrdno, ISrpid and Vbeln with two row lists, Zvbak_vbap items and Zvbak_job
 * jobs, as a plain holder with accessors and no checks.
 */
package com.al.serviceappqa.postModels;

import java.util.ArrayList;

public class ValidationJQPostD {

	private String Failuredate="";

	/**
	 * Both lists start empty and the getters return them directly, so rows can be appended without
	 * a setter; the setters replace the reference with the caller's list, null included.
	 */
	private ArrayList<Zvbak_vbap> Zvbak_vbap=new ArrayList<>();

	private ArrayList<Zvbak_job> Zvbak_job=new ArrayList<>();

	private String IOrdno="";

	private String ISrpid="";

	private String Vbeln="";

	public String getFailuredate() {
		return Failuredate;
	}

	public String getIOrdno() {
		return IOrdno;
	}

	public String getISrpid() {
		return ISrpid;
	}

	public String getVbeln() {
		return Vbeln;
	}

	public ArrayList<Zvbak_job> getZvbak_job() {
		return Zvbak_job;
	}

	public ArrayList<Zvbak_vbap> getZvbak_vbap() {
		return Zvbak_vbap;
	}

	public void setFailuredate(String failuredate) {
		Failuredate = failuredate;
	}

	public void setIOrdno(String IOrdno) {
		this.IOrdno = IOrdno;
	}

	public void setISrpid(String ISrpid) {
		this.ISrpid = ISrpid;
	}

	public void setVbeln(String vbeln) {
		Vbeln = vbeln;
	}

	public void setZvbak_job(ArrayList<Zvbak_job> zvbak_job) {
		Zvbak_job = zvbak_job;
	}

	public void setZvbak_vbap(ArrayList<Zvbak_vbap> zvbak_vbap) {
		Zvbak_vbap = zvbak_vbap;
	}

	@Override
	public String toString() {
		// The concatenation continues on the next line; a new object prints "ClassPojo
		// [Failuredate = , Zvbak_vbap = [], Zvbak_job = [], IOrdno = , ISrpid = , Vbeln = ]".
		return "ClassPojo [Failuredate = "+Failuredate+", Zvbak_vbap = "+Zvbak_vbap+", Zvbak_job = "+Zvbak_job
				+", IOrdno = "+IOrdno+", ISrpid = "+ISrpid+", Vbeln = "+Vbeln+"]";
	}
}
