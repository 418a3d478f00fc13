/*
 * Holds ten text values in a mutable object, read and written only through matching getters and
 * setters, with toString giving a one-line dump of all of them. Nothing here checks or converts
 * the values. No serialization annotations are present, so any reflection-based mapper would see
 * the capitalised field names exactly as written.
 */
package com.al.serviceappqa.postModels;

public class HubblePostD {

    /**
     * Every field starts as an empty string, so a fresh instance returns "" rather than null from
     * each getter; only a setter call with null can make a getter return null.
     */
    private String Userid="";

    private String CreatedDate="";

    private String CreatedTime="";

    private String Vinno="";

    private String JobcardNo="";

    private String InwardDoc="";

    private String Aufart="";

    private String Action="";

    private String Type="";

    private String Message="";

    public String getAction ()
    {
        return Action;
    }

    public String getAufart ()
    {
        return Aufart;
    }

    public String getCreatedDate ()
    {
        return CreatedDate;
    }

    public String getCreatedTime ()
    {
        return CreatedTime;
    }

    public String getInwardDoc ()
    {
        return InwardDoc;
    }

    public String getJobcardNo ()
    {
        return JobcardNo;
    }

    public String getMessage ()
    {
        return Message;
    }

    public String getType ()
    {
        return Type;
    }

    public String getUserid ()
    {
        return Userid;
    }

    public String getVinno ()
    {
        return Vinno;
    }

    public void setAction (String Action)
    {
        this.Action = Action;
    }

    public void setAufart (String Aufart)
    {
        this.Aufart = Aufart;
    }

    public void setCreatedDate (String CreatedDate)
    {
        this.CreatedDate = CreatedDate;
    }

    public void setCreatedTime (String CreatedTime)
    {
        this.CreatedTime = CreatedTime;
    }

    public void setInwardDoc (String InwardDoc)
    {
        this.InwardDoc = InwardDoc;
    }

    public void setJobcardNo (String JobcardNo)
    {
        this.JobcardNo = JobcardNo;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public void setType (String Type)
    {
        this.Type = Type;
    }

    public void setUserid (String Userid)
    {
        this.Userid = Userid;
    }

    public void setVinno (String Vinno)
    {
        this.Vinno = Vinno;
    }

    @Override
    public String toString()
    {
        // Concatenates the fields in declaration order under a fixed "ClassPojo" label; a null
        // field appears as the text null.
        return "ClassPojo [Userid = "+Userid+", CreatedDate = "+CreatedDate+", CreatedTime = "+CreatedTime+", Vinno = "+Vinno+", JobcardNo = "+JobcardNo+", InwardDoc = "+InwardDoc+", Aufart = "+Aufart+", Action = "+Action+", Type = "+Type+", Message = "+Message+"]";
    }
}
