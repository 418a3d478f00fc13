package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Model class of RemarksD which holds each remark
 */

public class RemarksModel {
    /**
     * All three fields start as an empty string. Getters therefore return "" rather than null
     * unless a setter is given null, unlike SendEmailModel and TechnicalAdvisorModel.
     */
    @c_2("Tdline")
    private String Tdline = "";
    @c_2("Type")
    private String Type = "";
    @c_2("Message")
    private String Message = "";

    /**
     * @return
     *     This returns Message field in class.
     */
    public String getMessage() {
        return Message;
    }

    /**
     * @return
     *     This returns Tdline field in class.
     */
    public String getTdline() {
        return Tdline;
    }

    /**
     * @return
     *     This returns Type field in class.
     */
    public String getType() {
        return Type;
    }

    /**
     * @param Message
     *     This sets Message field in class
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * @param Tdline
     *     This sets Tdline field in class
     */
    public void setTdline(String Tdline) {
        this.Tdline = Tdline;
    }

    /**
     * @param Type
     *     This sets Type field in class
     */
    public void setType(String Type) {
        this.Type = Type;
    }
}
