package com.al.serviceappqa.models;

import r4.c_2;

/**
 * One row of a list with fourteen string fields, all null until set. Annotation strings match the
 * field names exactly.
 */
public class FloorSupervisorModel 
{
	@c_2("Plans")
	private String Plans;
	public String getPlans() { return Plans; }
	public void setPlans(String plans) { Plans = plans; }

	@c_2("Abkrs")
	private String Abkrs;
	public String getAbkrs() { return Abkrs; }
	public void setAbkrs(String abkrs) { Abkrs = abkrs; }

	@c_2("Ename")
	private String Ename;
	public String getEname() { return Ename; }
	public void setEname(String ename) { Ename = ename; }

	@c_2("Message")
	private String Message;
	public String getMessage() { return Message; }
	public void setMessage(String message) { Message = message; }

	@c_2("Type")
	private String Type;
	public String getType() { return Type; }
	public void setType(String type) { Type = type; }

	@c_2("Pernr")
	private String Pernr;
	public String getPernr() { return Pernr; }
	public void setPernr(String pernr) { Pernr = pernr; }

	@c_2("Plstx")
	private String Plstx;
	public String getPlstx() { return Plstx; }
	public void setPlstx(String plstx) { Plstx = plstx; }

	@c_2("Persk")
	private String Persk;
	public String getPersk() { return Persk; }
	public void setPersk(String persk) { Persk = persk; }

	/**
	 * Spelled with a leading I, distinct from the other fields.
	 */
	@c_2("ISrpid")
	private String ISrpid;
	public String getISrpid() { return ISrpid; }
	public void setISrpid(String iSrpid) { ISrpid = iSrpid; }

	@c_2("Orgeh")
	private String Orgeh;
	public String getOrgeh() { return Orgeh; }
	public void setOrgeh(String orgeh) { Orgeh = orgeh; }

	@c_2("Bukrs")
	private String Bukrs;
	public String getBukrs() { return Bukrs; }
	public void setBukrs(String bukrs) { Bukrs = bukrs; }

	@c_2("Werks")
	private String Werks;
	public String getWerks() { return Werks; }
	public void setWerks(String werks) { Werks = werks; }

	@c_2("Persg")
	private String Persg;
	public String getPersg() { return Persg; }
	public void setPersg(String persg) { Persg = persg; }

	@c_2("Btrtl")
	private String Btrtl;
	public String getBtrtl() { return Btrtl; }
	public void setBtrtl(String btrtl) { Btrtl = btrtl; }



	/**
	 * Lists all fourteen fields in declaration order. A new field must be added here by hand or it
	 * won't appear.
	 */
	@Override
	public String toString()
	{
		// The label reads ClassPojo, not the class name. Null fields print as the text "null".
		return "ClassPojo [Plans = "+Plans+", Abkrs = "+Abkrs+", Ename = "+Ename+", Message = "+Message+", Type = "+Type+", Pernr = "+Pernr+", Plstx = "+Plstx+", Persk = "+Persk+", ISrpid = "+ISrpid+", Orgeh = "+Orgeh+", Bukrs = "+Bukrs+", Werks = "+Werks+", Persg = "+Persg+", Btrtl = "+Btrtl+"]";
	}
}
