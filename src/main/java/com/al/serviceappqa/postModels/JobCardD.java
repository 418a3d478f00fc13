/*
 * Carries one job card as flat String fields plus two row lists: TJobSet holds TJobSetPost rows
 * and TVbapSet holds TVbapSetPost rows. Each field has a plain getter and setter with no logic
 * between them. Callers fill a card through the setters, or by adding rows to the lists the
 * getters return, and read it back the same way. Nothing is validated, parsed or computed, so
 * amounts such as Totalcost, Totalpart and Totallab stay as the text that was set, and toString
 * renders a one-line summary.
 */
package com.al.serviceappqa.postModels;

import java.util.ArrayList;

/**
 * Every String field except Stats is initialised to the empty string, so an unset field reads back
 * as "" rather than null. Fields keep their capitalised names, which is what reflection over
 * declared fields sees, while JavaBeans introspection of getAddrs or setModel yields lower-cased
 * property names such as addrs and model; renaming a field or an accessor therefore changes one
 * spelling but not the other.
 */
public class JobCardD {

	/**
	 * Stats has no initialiser, so it stays null until setStats is called; getStats then returns
	 * null and toString prints "Stats = null", where an untouched String field prints nothing
	 * after "= ".
	 */
	private String Stats;

	private String Qmnum="";

	private String Dbmno="";

	private String Model="";

	private String Estim="";

	private String ICustvoice="";

	private String Chsno="";

	private String Vkgrp="";

	private String Sourc="";

	private String Zzscpnm="";

	private String Qutno="";

	private String Splnr="";

	private String Dlrnm="";

	private String Reptm="";

	/**
	 * Totalcost is stored as given; this class does not add Totalpart and Totallab or read the
	 * TVbapSet rows to produce it, so keeping them consistent rests with the code that fills the
	 * card.
	 */
	private String Totalcost="";

	private String Spart="";

	private String Serph="";

	private String Zzfailure_dt= "";

	private String Engno= "";

	private String Vkbur="";

	private String Srpid="";

	private String Totalpart="";

	private String Drvph="";

	private String ICheck="";

	private String Pstlz="";

	private String ISrpid="";

	private String Sognm= "";

	/**
	 * The card's own Vbeln is separate from the Vbeln carried by each TJobSetPost and TVbapSetPost
	 * row; no setter here copies it into the rows or checks that they match.
	 */
	private String Vbeln= "";

	private String Country="";

	private String Waerk= "";

	private String District= "";

	private String Saorg= "";

	private String Kunnr= "";

	private String Kmetr= "";

	private String Street="";

	private String Awtyp= "";

	private String Repdt="";

	private String Kunnr_v="";

	private String Zztaddt="";

	private String Zzscpph= "";

	private String Zztadtm= "";

	private String Mobno="";

	private String Region= "";

	/**
	 * Starts as an empty list, so getTJobSet returns [] rather than null on a new card, and rows
	 * can be added to it directly.
	 */
	private ArrayList<TJobSetPost> TJobSet =new ArrayList<>();

	private String Apptm= "";

	private String Appdt= "";

	private String Zhour= "";

	private String Totallab= "";

	private String Addrs= "";

	private String Sernm= "";

	private String Fertig_time= "";

	private String Drvnm= "";

	private String City= "";

	private String Fertig_dat= "";

	private String Aufart= "";

	private String Vhreg= "";

	/**
	 * Same start as TJobSet: an empty list that callers may add TVbapSetPost rows to through
	 * getTVbapSet.
	 */
	private ArrayList<TVbapSetPost> TVbapSet =new ArrayList<>();

	private String Name1= "";

	private String Dlrcd= "";

	private String Service_ad= "";

	private String Tech_ad= "";

	/**
	 * Supervisor and the other fields declared from Service_ad down to IAppver have accessors like
	 * the rest but do not appear in the toString text.
	 */
	private String Supervisor="";

	private String Service_nm="";

	private String Tech_nm="";

	private String Mobindex= "";

	private String GSTno= "";

	private String IDevid="";

	private String IDevtype="";

	private String IAppver="";

	/**
	 * Getters hand back the stored value unchanged: "" for an untouched String field, null for
	 * Stats or for any field whose setter was given null.
	 */
	public String getAddrs() {
		return Addrs;
	}

	public String getAppdt() {
		return Appdt;
	}

	public String getApptm() {
		return Apptm;
	}


	public String getAufart() {
		return Aufart;
	}

	public String getAwtyp() {
		return Awtyp;
	}

	public String getChsno() {
		return Chsno;
	}

	public String getCity() {
		return City;
	}

	public String getCountry() {
		return Country;
	}

	public String getDbmno() {
		return Dbmno;
	}

	public String getDistrict() {
		return District;
	}

	public String getDlrcd() {
		return Dlrcd;
	}

	public String getDlrnm() {
		return Dlrnm;
	}

	public String getDrvnm() {
		return Drvnm;
	}

	public String getDrvph() {
		return Drvph;
	}

	public String getEngno() {
		return Engno;
	}

	public String getEstim() {
		return Estim;
	}

	public String getFertig_dat() {
		return Fertig_dat;
	}

	public String getFertig_time() {
		return Fertig_time;
	}

	public String getGSTno() {
		return GSTno;
	}

	public String getIAppver() {
		return IAppver;
	}

	public String getICheck() {
		return ICheck;
	}

	public String getICustvoice() {
		return ICustvoice;
	}

	public String getIDevid() {
		return IDevid;
	}

	public String getIDevtype() {
		return IDevtype;
	}

	public String getISrpid() {
		return ISrpid;
	}

	public String getKmetr() {
		return Kmetr;
	}

	public String getKunnr() {
		return Kunnr;
	}

	public String getKunnr_v() {
		return Kunnr_v;
	}

	public String getMobindex() {
		return Mobindex;
	}

	public String getMobno() {
		return Mobno;
	}

	public String getModel() {
		return Model;
	}

	public String getName1() {
		return Name1;
	}

	public String getPstlz() {
		return Pstlz;
	}

	public String getQmnum() {
		return Qmnum;
	}

	public String getQutno() {
		return Qutno;
	}

	public String getRegion() {
		return Region;
	}

	public String getRepdt() {
		return Repdt;
	}

	public String getReptm() {
		return Reptm;
	}

	public String getSaorg() {
		return Saorg;
	}

	public String getSernm() {
		return Sernm;
	}

	public String getSerph() {
		return Serph;
	}

	public String getService_ad() {
		return Service_ad;
	}

	public String getService_nm() {
		return Service_nm;
	}

	public String getSognm() {
		return Sognm;
	}

	public String getSourc() {
		return Sourc;
	}

	public String getSpart() {
		return Spart;
	}

	public String getSplnr() {
		return Splnr;
	}

	public String getSrpid() {
		return Srpid;
	}

	public String getStats() {
		return Stats;
	}

	public String getStreet() {
		return Street;
	}

	public String getSupervisor() {
		return Supervisor;
	}

	/**
	 * Returns the list this card holds, not a copy, so adding or removing rows through the result
	 * changes the card and its toString output.
	 */
	public ArrayList<TJobSetPost> getTJobSet() {
		return TJobSet;
	}

	public ArrayList<TVbapSetPost> getTVbapSet() {
		return TVbapSet;
	}

	public String getTech_ad() {
		return Tech_ad;
	}

	public String getTech_nm() {
		return Tech_nm;
	}

	public String getTotalcost() {
		return Totalcost;
	}

	public String getTotallab() {
		return Totallab;
	}

	public String getTotalpart() {
		return Totalpart;
	}

	public String getVbeln() {
		return Vbeln;
	}

	public String getVhreg() {
		return Vhreg;
	}

	public String getVkbur() {
		return Vkbur;
	}

	public String getVkgrp() {
		return Vkgrp;
	}

	public String getWaerk() {
		return Waerk;
	}

	public String getZhour() {
		return Zhour;
	}

	public String getZzfailure_dt() {
		return Zzfailure_dt;
	}

	public String getZzscpnm() {
		return Zzscpnm;
	}

	public String getZzscpph() {
		return Zzscpph;
	}

	public String getZztaddt() {
		return Zztaddt;
	}

	public String getZztadtm() {
		return Zztadtm;
	}

	/**
	 * Setters assign the argument as is, without trimming, format checks or null checks; calling
	 * setAddrs(null) makes getAddrs return null and toString print "Addrs = null".
	 */
	public void setAddrs(String addrs) {
		Addrs = addrs;
	}

	public void setAppdt(String appdt) {
		Appdt = appdt;
	}

	public void setApptm(String apptm) {
		Apptm = apptm;
	}

	public void setAufart(String aufart) {
		Aufart = aufart;
	}

	public void setAwtyp(String awtyp) {
		Awtyp = awtyp;
	}

	public void setChsno(String chsno) {
		Chsno = chsno;
	}

	public void setCity(String city) {
		City = city;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public void setDbmno(String dbmno) {
		Dbmno = dbmno;
	}

	public void setDistrict(String district) {
		District = district;
	}

	public void setDlrcd(String dlrcd) {
		Dlrcd = dlrcd;
	}

	public void setDlrnm(String dlrnm) {
		Dlrnm = dlrnm;
	}

	public void setDrvnm(String drvnm) {
		Drvnm = drvnm;
	}

	public void setDrvph(String drvph) {
		Drvph = drvph;
	}

	public void setEngno(String engno) {
		Engno = engno;
	}

	public void setEstim(String estim) {
		Estim = estim;
	}

	public void setFertig_dat(String fertig_dat) {
		Fertig_dat = fertig_dat;
	}

	public void setFertig_time(String fertig_time) {
		Fertig_time = fertig_time;
	}

	/**
	 * The parameter has the field's exact name, so this. is needed: a bare GSTno = GSTno would
	 * assign the parameter to itself and leave the field unchanged. The I-prefixed setters below
	 * and the two list setters rely on the same form.
	 */
	public void setGSTno(String GSTno) {
		this.GSTno = GSTno;
	}

	public void setIAppver(String IAppver) {
		this.IAppver = IAppver;
	}

	public void setICheck(String ICheck) {
		this.ICheck = ICheck;
	}

	public void setICustvoice(String ICustvoice) {
		this.ICustvoice = ICustvoice;
	}

	public void setIDevid(String IDevid) {
		this.IDevid = IDevid;
	}

	public void setIDevtype(String IDevtype) {
		this.IDevtype = IDevtype;
	}

	public void setISrpid(String ISrpid) {
		this.ISrpid = ISrpid;
	}

	public void setKmetr(String kmetr) {
		Kmetr = kmetr;
	}

	public void setKunnr(String kunnr) {
		Kunnr = kunnr;
	}

	public void setKunnr_v(String kunnr_v) {
		Kunnr_v = kunnr_v;
	}

	public void setMobindex(String mobindex) {
		Mobindex = mobindex;
	}

	public void setMobno(String mobno) {
		Mobno = mobno;
	}

	public void setModel(String model) {
		Model = model;
	}

	public void setName1(String name1) {
		Name1 = name1;
	}

	public void setPstlz(String pstlz) {
		Pstlz = pstlz;
	}

	public void setQmnum(String qmnum) {
		Qmnum = qmnum;
	}

	public void setQutno(String qutno) {
		Qutno = qutno;
	}

	public void setRegion(String region) {
		Region = region;
	}

	public void setRepdt(String repdt) {
		Repdt = repdt;
	}

	public void setReptm(String reptm) {
		Reptm = reptm;
	}

	public void setSaorg(String saorg) {
		Saorg = saorg;
	}

	public void setSernm(String sernm) {
		Sernm = sernm;
	}

	public void setSerph(String serph) {
		Serph = serph;
	}

	public void setService_ad(String service_ad) {
		Service_ad = service_ad;
	}

	public void setService_nm(String service_nm) {
		Service_nm = service_nm;
	}

	public void setSognm(String sognm) {
		Sognm = sognm;
	}

	public void setSourc(String sourc) {
		Sourc = sourc;
	}

	public void setSpart(String spart) {
		Spart = spart;
	}

	public void setSplnr(String splnr) {
		Splnr = splnr;
	}

	public void setSrpid(String srpid) {
		Srpid = srpid;
	}

	public void setStats(String stats) {
		Stats = stats;
	}

	public void setStreet(String street) {
		Street = street;
	}

	public void setSupervisor(String supervisor) {
		Supervisor = supervisor;
	}

	/**
	 * Stores the caller's list itself rather than copying it, so later changes the caller makes to
	 * that list show up in this card; passing null makes getTJobSet return null and toString print
	 * "TJobSet = null".
	 */
	public void setTJobSet(ArrayList<TJobSetPost> TJobSet) {
		this.TJobSet = TJobSet;
	}

	/**
	 * Same reference handling as setTJobSet, for the TVbapSetPost rows.
	 */
	public void setTVbapSet(ArrayList<TVbapSetPost> TVbapSet) {
		this.TVbapSet = TVbapSet;
	}

	public void setTech_ad(String tech_ad) {
		Tech_ad = tech_ad;
	}

	public void setTech_nm(String tech_nm) {
		Tech_nm = tech_nm;
	}

	public void setTotalcost(String totalcost) {
		Totalcost = totalcost;
	}

	public void setTotallab(String totallab) {
		Totallab = totallab;
	}

	public void setTotalpart(String totalpart) {
		Totalpart = totalpart;
	}

	public void setVbeln(String vbeln) {
		Vbeln = vbeln;
	}

	public void setVhreg(String vhreg) {
		Vhreg = vhreg;
	}

	public void setVkbur(String vkbur) {
		Vkbur = vkbur;
	}

	public void setVkgrp(String vkgrp) {
		Vkgrp = vkgrp;
	}

	public void setWaerk(String waerk) {
		Waerk = waerk;
	}

	public void setZhour(String zhour) {
		Zhour = zhour;
	}

	public void setZzfailure_dt(String zzfailure_dt) {
		Zzfailure_dt = zzfailure_dt;
	}

	public void setZzscpnm(String zzscpnm) {
		Zzscpnm = zzscpnm;
	}

	public void setZzscpph(String zzscpph) {
		Zzscpph = zzscpph;
	}

	public void setZztaddt(String zztaddt) {
		Zztaddt = zztaddt;
	}

	public void setZztadtm(String zztadtm) {
		Zztadtm = zztadtm;
	}

	/**
	 * Builds "ClassPojo [name = value, ...]" by concatenation in a fixed order that starts with
	 * Qmnum and ends with Dlrcd, with Stats placed after Vhreg. Each list is rendered by
	 * ArrayList.toString, which wraps the rows' own ClassPojo strings in square brackets separated
	 * by ", ".
	 */
	@Override
	public String toString() {
		// On a new card where only setQmnum("Q1") was called, the text begins "ClassPojo [Qmnum =
		// Q1, Dbmno = , Model = ," and later contains "TJobSet = []" and "Stats = null"; with one
		// fresh TJobSetPost row the list part becomes "TJobSet = [ClassPojo [JobType = , Descr1 =
		// , Jobnr = , Vbeln = ]]".
		return "ClassPojo [Qmnum = "+ Qmnum +", Dbmno = "+ Dbmno +", Model = "+ Model +", Estim = "+ Estim +", ICustvoice = "+ ICustvoice +", Chsno = "+ Chsno +", Vkgrp = "+ Vkgrp +", Sourc = "+ Sourc +", Zzscpnm = "+ Zzscpnm +", Qutno = "+ Qutno +", Splnr = "+ Splnr +", Dlrnm = "+ Dlrnm +", Reptm = "+ Reptm +", Totalcost = "+ Totalcost +", Spart = "+ Spart +", Serph = "+ Serph +", Zzfailure_dt = "+ Zzfailure_dt +", Engno = "+ Engno +", Vkbur = "+ Vkbur +", Srpid = "+ Srpid +", Totalpart = "+ Totalpart +", Drvph = "+ Drvph +", ICheck = "+ ICheck +", Pstlz = "+ Pstlz +", ISrpid = "+ ISrpid +", Sognm = "+ Sognm +", Vbeln = "+ Vbeln +", Country = "+ Country +", Waerk = "+ Waerk +", District = "+ District +", Saorg = "+ Saorg +", Kunnr = "+ Kunnr +", Kmetr = "+ Kmetr +", Street = "+ Street +", Awtyp = "+ Awtyp +", Repdt = "+ Repdt +", Kunnr_v = "+ Kunnr_v +", Zztaddt = "+ Zztaddt +", Zzscpph = "+ Zzscpph +", Zztadtm = "+ Zztadtm +", Mobno = "+ Mobno +", Region = "+ Region +", TJobSet = "+ TJobSet +", Apptm = "+ Apptm +", Appdt = "+ Appdt +", Zhour = "+ Zhour +", Totallab = "+ Totallab +", Addrs = "+ Addrs +", Sernm = "+ Sernm +", Fertig_time = "+ Fertig_time +", Drvnm = "+ Drvnm +", City = "+ City +", Fertig_dat = "+ Fertig_dat +", Aufart = "+ Aufart +", Vhreg = "+ Vhreg +", Stats = "+ Stats +", TVbapSet = "+ TVbapSet +", Name1 = "+ Name1 +", Dlrcd = "+ Dlrcd +"]";
	}

}
