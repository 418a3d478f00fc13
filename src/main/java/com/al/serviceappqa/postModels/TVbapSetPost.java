/*
 * Holds one item row of a JobCardD's TVbapSet as 21 String fields, each starting as the empty
 * string, with plain getters and setters and no checks or computation. Its fields include all
 * fifteen of Zvbak_vbap under the same names, plus Ernam, Erzet, Erdat, Netwr, Kbetm and
 * AddlROT_Flag; nothing in either class converts one into the other, so moving data between them
 * means copying field by field.
 */
package com.al.serviceappqa.postModels;

public class TVbapSetPost {
	private String Zzccv="";

	private String Jobs="";

	private String Ernam="";

	private String Tasknr="";

	private String Awtyp="";

	private String Labval="";

	private String Matnr18="";

	private String Matnr40="";

	private String Itcat="";

	private String Vbeln="";

	private String Erzet="";

	private String Zmeng="";

	private String Descr1="";

	/**
	 * Netwr, Labval, Zmeng and Kbetm are held as text; no arithmetic or parsing happens here, so a
	 * value such as "12.50" is kept exactly as set, including any spaces.
	 */
	private String Netwr="";

	private String Itobjid="";

	private String Erdat="";

	private String Lbrcat="";

	private String Jobdesc="";

	private String Posnr="";

	private String Kbetm="";

	/**
	 * AddlROT_Flag is printed first by toString even though it is declared last.
	 */
	private String AddlROT_Flag="";

	public String getAddlROT_Flag() {
		return AddlROT_Flag;
	}

	public String getAwtyp() {
		return Awtyp;
	}

	public String getDescr1() {
		return Descr1;
	}

	public String getErdat() {
		return Erdat;
	}

	public String getErnam() {
		return Ernam;
	}

	public String getErzet() {
		return Erzet;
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

	public String getKbetm() {
		return Kbetm;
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

	public String getNetwr() {
		return Netwr;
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

	public void setAddlROT_Flag(String addlROT_Flag) {
		AddlROT_Flag = addlROT_Flag;
	}

	public void setAwtyp(String awtyp) {
		Awtyp = awtyp;
	}

	public void setDescr1(String descr1) {
		Descr1 = descr1;
	}

	public void setErdat(String erdat) {
		Erdat = erdat;
	}

	public void setErnam(String ernam) {
		Ernam = ernam;
	}

	public void setErzet(String erzet) {
		Erzet = erzet;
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

	public void setKbetm(String kbetm) {
		Kbetm = kbetm;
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

	public void setNetwr(String netwr) {
		Netwr = netwr;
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
	 * Lists 20 of the 21 fields; Kbetm has accessors but is not in this text. A new row prints
	 * every entry as "name = " with nothing after it, for example "ClassPojo [AddlROT_Flag = ,
	 * Zzccv = , Jobs = , ...".
	 */
	@Override
	public String toString() {
		return "ClassPojo [AddlROT_Flag = "+AddlROT_Flag+", Zzccv = "+Zzccv+", Jobs = "+Jobs+", Ernam = "+Ernam+", Tasknr = "+Tasknr+", Awtyp = "+Awtyp+", Labval = "+Labval+", Matnr18 = "+Matnr18+", Matnr40 = "+Matnr40+", Itcat = "+Itcat+", Vbeln = "+Vbeln+", Erzet = "+Erzet+", Zmeng = "+Zmeng+", Descr1 = "+Descr1+", Netwr = "+Netwr+", Itobjid = "+Itobjid+", Erdat = "+Erdat+", Lbrcat = "+Lbrcat+", Jobdesc = "+Jobdesc+", Posnr = "+Posnr+"]";
	}
}
