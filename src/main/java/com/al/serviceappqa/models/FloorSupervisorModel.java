/*
 * Holds one record read from JSON. Every value is a String bound to the key named in its
 * @SerializedName, and keys missing from the reply leave their fields null. toString prints all
 * fourteen values in one line.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class FloorSupervisorModel 
{
	@SerializedName("Plans")
	private String Plans;
	public String getPlans() { return Plans; }
	public void setPlans(String plans) { Plans = plans; }

	@SerializedName("Abkrs")
	private String Abkrs;
	public String getAbkrs() { return Abkrs; }
	public void setAbkrs(String abkrs) { Abkrs = abkrs; }

	@SerializedName("Ename")
	private String Ename;
	public String getEname() { return Ename; }
	public void setEname(String ename) { Ename = ename; }

	/**
	 * Message and Type sit in the same record as the data fields, so a reply row can carry a
	 * status text alongside its values.
	 */
	@SerializedName("Message")
	private String Message;
	public String getMessage() { return Message; }
	public void setMessage(String message) { Message = message; }

	@SerializedName("Type")
	private String Type;
	public String getType() { return Type; }
	public void setType(String type) { Type = type; }

	@SerializedName("Pernr")
	private String Pernr;
	public String getPernr() { return Pernr; }
	public void setPernr(String pernr) { Pernr = pernr; }

	@SerializedName("Plstx")
	private String Plstx;
	public String getPlstx() { return Plstx; }
	public void setPlstx(String plstx) { Plstx = plstx; }

	@SerializedName("Persk")
	private String Persk;
	public String getPersk() { return Persk; }
	public void setPersk(String persk) { Persk = persk; }

	@SerializedName("ISrpid")
	private String ISrpid;
	public String getISrpid() { return ISrpid; }
	public void setISrpid(String iSrpid) { ISrpid = iSrpid; }

	@SerializedName("Orgeh")
	private String Orgeh;
	public String getOrgeh() { return Orgeh; }
	public void setOrgeh(String orgeh) { Orgeh = orgeh; }

	@SerializedName("Bukrs")
	private String Bukrs;
	public String getBukrs() { return Bukrs; }
	public void setBukrs(String bukrs) { Bukrs = bukrs; }

	@SerializedName("Werks")
	private String Werks;
	public String getWerks() { return Werks; }
	public void setWerks(String werks) { Werks = werks; }

	@SerializedName("Persg")
	private String Persg;
	public String getPersg() { return Persg; }
	public void setPersg(String persg) { Persg = persg; }

	@SerializedName("Btrtl")
	private String Btrtl;
	public String getBtrtl() { return Btrtl; }
	public void setBtrtl(String btrtl) { Btrtl = btrtl; }



	/**
	 * Builds the text by concatenation, in field order from Plans to Btrtl, under the label
	 * "ClassPojo". A null field prints as the word null, for example "Ename = null". A field added
	 * to the class does not appear in this output until it is added to this string by hand.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [Plans = "+Plans+", Abkrs = "+Abkrs+", Ename = "+Ename+", Message = "+Message+", Type = "+Type+", Pernr = "+Pernr+", Plstx = "+Plstx+", Persk = "+Persk+", ISrpid = "+ISrpid+", Orgeh = "+Orgeh+", Bukrs = "+Bukrs+", Werks = "+Werks+", Persg = "+Persg+", Btrtl = "+Btrtl+"]";
	}
}
