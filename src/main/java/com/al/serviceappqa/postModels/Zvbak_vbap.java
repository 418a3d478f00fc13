/*
 * Holds one item row for ValidationJQPostD's Zvbak_vbap list as fifteen String fields, each
 * starting as the empty string, with plain accessors and no validation. Its field names are a
 * subset of TVbapSetPost's, which adds Ernam, Erzet, Erdat, Netwr, Kbetm and AddlROT_Flag; no code
 * here maps between the two.
 */
package com.al.serviceappqa.postModels;

public class Zvbak_vbap {
	private String Zzccv="";

	private String Jobs="";

	private String Tasknr="";

	private String Awtyp="";

	private String Labval="";

	private String Matnr18="";

	private String Matnr40="";

	private String Itcat="";

	private String Vbeln="";

	private String Zmeng="";

	private String Descr1="";

	private String Itobjid="";

	private String Lbrcat="";

	private String Jobdesc="";

	/**
	 * Posnr and Zmeng are Strings, so a value such as "000010" keeps its leading zeros and no
	 * numeric range applies.
	 */
	private String Posnr="";

	public String getAwtyp() {
		return Awtyp;
	}

	public String getDescr1() {
		return Descr1;
	}

	public String getItcat() {
		return Itcat;
	}

	public String getItobjid() {
		return Itobjid;
	}

	public String getJobdesc() {
		return Jobdesc;
	}

	public String getJobs() {
		return Jobs;
	}

	public String getLabval() {
		return Labval;
	}

	public String getLbrcat() {
		return Lbrcat;
	}

	public String getMatnr18() {
		return Matnr18;
	}

	public String getMatnr40() {
		return Matnr40;
	}

	public String getPosnr() {
		return Posnr;
	}

	public String getTasknr() {
		return Tasknr;
	}

	public String getVbeln() {
		return Vbeln;
	}

	public String getZmeng() {
		return Zmeng;
	}

	public String getZzccv() {
		return Zzccv;
	}

	public void setAwtyp(String awtyp) {
		Awtyp = awtyp;
	}

	public void setDescr1(String descr1) {
		Descr1 = descr1;
	}

	public void setItcat(String itcat) {
		Itcat = itcat;
	}

	public void setItobjid(String itobjid) {
		Itobjid = itobjid;
	}

	public void setJobdesc(String jobdesc) {
		Jobdesc = jobdesc;
	}

	public void setJobs(String jobs) {
		Jobs = jobs;
	}

	public void setLabval(String labval) {
		Labval = labval;
	}

	public void setLbrcat(String lbrcat) {
		Lbrcat = lbrcat;
	}

	public void setMatnr18(String matnr18) {
		Matnr18 = matnr18;
	}

	public void setMatnr40(String matnr40) {
		Matnr40 = matnr40;
	}

	public void setPosnr(String posnr) {
		Posnr = posnr;
	}

	public void setTasknr(String tasknr) {
		Tasknr = tasknr;
	}

	public void setVbeln(String vbeln) {
		Vbeln = vbeln;
	}

	public void setZmeng(String zmeng) {
		Zmeng = zmeng;
	}

	public void setZzccv(String zzccv) {
		Zzccv = zzccv;
	}

	/**
	 * Prints all fifteen fields in declaration order. The literal is split across lines, and the
	 * pieces rejoin to the same "name = value" pattern: "Vbeln =" followed by " " gives "Vbeln =
	 * ", and the + "" after Lbrcat adds nothing. A new row therefore prints "ClassPojo [Zzccv = ,
	 * Jobs = , ... , Posnr = ]".
	 */
	@Override
	public String toString() {
		return "ClassPojo [Zzccv = "+Zzccv+", Jobs = "+Jobs+", Tasknr = "+Tasknr+", Awtyp = "+Awtyp+", " +
				"Labval = "+Labval+", Matnr18 = "+Matnr18+", Matnr40 = "+Matnr40+", Itcat = "+Itcat+", Vbeln =" +
				" "+Vbeln+", Zmeng = "+Zmeng+", Descr1 = "+Descr1+", Itobjid = "+Itobjid+", Lbrcat = "+Lbrcat+"" +
				", Jobdesc = "+Jobdesc+", Posnr = "+Posnr+"]";
	}
}
