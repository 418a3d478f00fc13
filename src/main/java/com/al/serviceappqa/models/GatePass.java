/*
 * Holds one gate pass record read from JSON. @SerializedName binds each field to its exact key:
 * IOrdno, ISrpid, Message and Type. GatePassD collects these records under "results".
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public  class GatePass
{
    @SerializedName("IOrdno")
    private String IOrdno;

    public String getIOrdno() {
        return IOrdno;
    }

    public String getISrpid()
    {
        return ISrpid;
    }

    public String getMessage() {
        return Message;
    }

    public String getType()
    {
        return Type;
    }

    @SerializedName("ISrpid")
    private String ISrpid;

    @SerializedName("Message")
    private String Message;

     @SerializedName("Type")
    private  String Type;

    public void setIOrdno(String IOrdno) {
        this.IOrdno = IOrdno;
    }

    public void setISrpid(String ISrpid) {
        this.ISrpid = ISrpid;
    }

    /**
     * No "this." is needed because the lowercase parameter does not shadow the capitalised field.
     * Renaming the parameter to Message would turn this into a self-assignment.
     */
    public void setMessage(String message) {
        Message = message;
    }

    public void setType(String type) {
        Type = type;
    }


}
