/*
 * Holds ten strings, each with a plain getter and setter and no default value, so every getter
 * returns null until its setter runs. The class is package-private, so only code in this models
 * package can refer to it.
 */
package com.al.serviceappqa.models;

class StatusLov {

    private String Cmid;
    private String Descr;
    private String Field;
    private String Id;
    private String Message;
    private String Number;
    private String Parameter;
    private String Row;
    /**
     * Inside this class the field named System hides java.lang.System, so any code added here must
     * write java.lang.System.out rather than System.out.
     */
    private String System;
    private String Type;


    public String getCmid ()
    {
        return Cmid;
    }

    /**
     * Each setter stores its argument as given, null included, with no checks or trimming.
     */
    public void setCmid (String Cmid)
    {
        this.Cmid = Cmid;
    }

    public String getDescr ()
    {
        return Descr;
    }

    public void setDescr (String Descr)
    {
        this.Descr = Descr;
    }

    public String getField ()
    {
        return Field;
    }

    public void setField (String Field)
    {
        this.Field = Field;
    }

    public String getId ()
    {
        return Id;
    }

    public void setId (String Id)
    {
        this.Id = Id;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public String getNumber ()
    {
        return Number;
    }

    public void setNumber (String Number)
    {
        this.Number = Number;
    }

    public String getParameter ()
    {
        return Parameter;
    }

    public void setParameter (String Parameter)
    {
        this.Parameter = Parameter;
    }

    public String getRow ()
    {
        return Row;
    }

    public void setRow (String Row)
    {
        this.Row = Row;
    }

    public String getSystem ()
    {
        return System;
    }

    public void setSystem (String System)
    {
        this.System = System;
    }

    public String getType ()
    {
        return Type;
    }

    public void setType (String Type)
    {
        this.Type = Type;
    }

}
