package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model class of TechnicalAdvisorD which holds each technical advisor
 */

public class TechnicalAdvisorModel {
    /**
     * All fourteen fields are Strings with no initial value, so each getter returns null until its
     * field is assigned. Message and Type carry the same names as in RemarksModel and
     * SendEmailModel, but unlike RemarksModel they do not start as "".
     */
    @SerializedName("Plans")
    private String Plans;
    @SerializedName("Abkrs")
    private String Abkrs;
    @SerializedName("Ename")
    private String Ename;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Type")
    private String Type;
    @SerializedName("Pernr")
    private String Pernr;
    @SerializedName("Plstx")
    private String Plstx;
    @SerializedName("Persk")
    private String Persk;
    @SerializedName("ISrpid")
    private String ISrpid;
    @SerializedName("Orgeh")
    private String Orgeh;
    @SerializedName("Bukrs")
    private String Bukrs;
    @SerializedName("Werks")
    private String Werks;
    @SerializedName("Persg")
    private String Persg;
    @SerializedName("Btrtl")
    private String Btrtl;

    /**
     * @return
     *     This returns Abkrs of the TechnicalAdvisorModel
     */
    public  String getAbkrs ()
    {
        // The getters and setters only read and write the field. They neither trim nor check the
        // value, so empty strings and null pass through unchanged.
        return Abkrs;
    }

    /**
     * @return
     *     This returns Btrtl of the TechnicalAdvisorModel
     */
    public  String getBtrtl ()
    {
        return Btrtl;
    }

    /**
     * @return
     *     This returns Bukrs of the TechnicalAdvisorModel
     */
    public  String getBukrs ()
    {
        return Bukrs;
    }

    /**
     * @return
     *     This returns Ename of the TechnicalAdvisorModel
     */
    public  String getEname ()
    {
        return Ename;
    }

    /**
     * @return
     *     This returns ISrpid of the TechnicalAdvisorModel
     */
    public  String getISrpid ()
    {
        return ISrpid;
    }

    /**
     * @return
     *     This returns Message of the TechnicalAdvisorModel
     */
    public  String getMessage ()
    {
        return Message;
    }

    /**
     * @return
     *     This returns Orgeh of the TechnicalAdvisorModel
     */
    public  String getOrgeh ()
    {
        return Orgeh;
    }

    /**
     * @return
     *     This returns Pernr of the TechnicalAdvisorModel
     */
    public  String getPernr ()
    {
        return Pernr;
    }

    /**
     * @return
     *     This returns Persg of the TechnicalAdvisorModel
     */
    public  String getPersg ()
    {
        return Persg;
    }

    /**
     * @return
     *     This returns Persk of the TechnicalAdvisorModel
     */
    public  String getPersk ()
    {
        return Persk;
    }

    /**
     * @return
     *     This returns Plans of the TechnicalAdvisorModel
     */
    public  String getPlans ()
    {
        return Plans;
    }

    /**
     * @return
     *     This returns Plstx of the TechnicalAdvisorModel
     */
    public  String getPlstx ()
    {
        return Plstx;
    }

    /**
     * @return
     *     This returns Type of the TechnicalAdvisorModel
     */
    public  String getType ()
    {
        return Type;
    }

    /**
     * @return
     *     This returns Werks of the TechnicalAdvisorModel
     */
    public  String getWerks ()
    {
        return Werks;
    }

    /**
     * @param Abkrs
     *     This sets Abkrs field in class
     */
    public  void setAbkrs (String Abkrs)
    {
        // Each parameter has exactly the field's name and would shadow it, so the setters assign
        // through this.
        this.Abkrs = Abkrs;
    }

    /**
     * @param Btrtl
     *     This sets Btrtl field in class
     */
    public  void setBtrtl (String Btrtl)
    {
        this.Btrtl = Btrtl;
    }

    /**
     * @param Bukrs
     *     This sets Bukrs field in class
     */
    public  void setBukrs (String Bukrs)
    {
        this.Bukrs = Bukrs;
    }

    /**
     * @param Ename
     *     This sets Ename field in class
     */
    public  void setEname (String Ename)
    {
        this.Ename = Ename;
    }

    /**
     * @param ISrpid
     *     This sets ISrpid field in class
     */
    public  void setISrpid (String ISrpid)
    {
        this.ISrpid = ISrpid;
    }

    /**
     * @param Message
     *     This sets Message field in class
     */
    public  void setMessage (String Message)
    {
        this.Message = Message;
    }

    /**
     * @param Orgeh
     *     This sets Orgeh field in class
     */
    public  void setOrgeh (String Orgeh)
    {
        this.Orgeh = Orgeh;
    }

    /**
     * @param Pernr
     *     This sets Pernr field in class
     */
    public  void setPernr (String Pernr)
    {
        this.Pernr = Pernr;
    }

    /**
     * @param Persg
     *     This sets Persg field in class
     */
    public  void setPersg (String Persg)
    {
        this.Persg = Persg;
    }

    /**
     * @param Persk
     *     This sets Persk field in class
     */
    public  void setPersk (String Persk)
    {
        this.Persk = Persk;
    }

    /**
     * @param Plans
     *     This sets Plans field in class
     */
    public  void setPlans (String Plans)
    {
        this.Plans = Plans;
    }

    /**
     * @param Plstx
     *     This sets Plstx field in class
     */
    public  void setPlstx (String Plstx)
    {
        this.Plstx = Plstx;
    }

    /**
     * @param Type
     *     This sets Type field in class
     */
    public  void setType (String Type)
    {
        this.Type = Type;
    }

    /**
     * @param Werks
     *     This sets Werks field in class
     */
    public  void setWerks (String Werks)
    {
        this.Werks = Werks;
    }

    /**
     * @return String
     *     Prepares string of all fields in the class.
     */
    @Override
    public String toString()
    {
        // Lists all fourteen fields in declaration order, not in the alphabetical order of the
        // getters. A field added to the class has to be added here by hand or it will not appear.
        // Unassigned fields print as null, and the text starts with the fixed label ClassPojo
        // rather than the class name.
        return "ClassPojo [Plans = "+Plans+", Abkrs = "+Abkrs+", Ename = "+Ename+", Message = "+Message+", Type = "+Type+", Pernr = "+Pernr+", Plstx = "+Plstx+", Persk = "+Persk+", ISrpid = "+ISrpid+", Orgeh = "+Orgeh+", Bukrs = "+Bukrs+", Werks = "+Werks+", Persg = "+Persg+", Btrtl = "+Btrtl+"]";
    }
}
