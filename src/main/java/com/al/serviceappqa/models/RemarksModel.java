package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model class of RemarksD which holds each remark
 */

public class RemarksModel {
    /**
     * All three fields start as an empty string. Getters therefore return "" rather than null
     * unless a setter is given null, unlike SendEmailModel and TechnicalAdvisorModel.
     */
    @SerializedName("Tdline")
    private String Tdline = "";
    @SerializedName("Type")
    private String Type = "";
    @SerializedName("Message")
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
