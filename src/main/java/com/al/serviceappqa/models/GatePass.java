package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Holds four String values that stay null until set. No setter checks, trims or formats its input.
 */
public  class GatePass
{
    @c_2("IOrdno")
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

    @c_2("ISrpid")
    private String ISrpid;

    @c_2("Message")
    private String Message;

     @c_2("Type")
    private  String Type;

    public void setIOrdno(String IOrdno) {
        this.IOrdno = IOrdno;
    }

    public void setISrpid(String ISrpid) {
        this.ISrpid = ISrpid;
    }

    /**
     * The parameter differs from Message only in case, which is why this assignment reaches the
     * field without this.
     */
    public void setMessage(String message) {
        Message = message;
    }

    public void setType(String type) {
        Type = type;
    }


}
