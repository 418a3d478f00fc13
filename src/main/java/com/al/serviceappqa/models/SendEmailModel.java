package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model class of SendEmialD which holds each send email entry
 */

public class SendEmailModel {
    /**
     * All twelve fields are Strings with no initial value, so every getter returns null until its
     * field is assigned. Unlike RemarksModel, no field here starts as an empty string.
     */
    @SerializedName("ICheck")
    private String ICheck;
    @SerializedName("IDriverno")
    private String IDriverno;
    @SerializedName("IEmpEmailid")
    private String IEmpEmailid;
    @SerializedName("IEmpUserid")
    private String IEmpUserid;
    @SerializedName("ILphne")
    private String ILphne;
    @SerializedName("ILuser")
    private String ILuser;
    @SerializedName("IMsgtext")
    private String IMsgtext;
    @SerializedName("IPhno")
    private String IPhno;
    @SerializedName("ISource")
    private String ISource;
    @SerializedName("IVbeln")
    private String IVbeln;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Type")
    private String Type;

    /**
     * @return
     *     This returns ICheck of the SendEmailModel
     */
    public String getICheck() {
        return ICheck;
    }

    /**
     * @return
     *     This returns IDriverno of the SendEmailModel
     */
    public String getIDriverno() {
        return IDriverno;
    }

    /**
     * @return
     *     This returns IEmpEmailid of the SendEmailModel
     */
    public String getIEmpEmailid() {
        return IEmpEmailid;
    }

    /**
     * @return
     *     This returns IEmpUserid of the SendEmailModel
     */
    public String getIEmpUserid() {
        return IEmpUserid;
    }

    /**
     * @return
     *     This returns ILphne of the SendEmailModel
     */
    public String getILphne() {
        return ILphne;
    }

    /**
     * @return
     *     This returns ILuser of the SendEmailModel
     */
    public String getILuser() {
        return ILuser;
    }

    /**
     * @return
     *     This returns IMsgtext of the SendEmailModel
     */
    public String getIMsgtext() {
        return IMsgtext;
    }

    /**
     * @return
     *     This returns IPhno of the SendEmailModel
     */
    public String getIPhno() {
        return IPhno;
    }

    /**
     * @return
     *     This returns ISource of the SendEmailModel
     */
    public String getISource() {
        return ISource;
    }

    /**
     * @return
     *     This returns IVbeln of the SendEmailModel
     */
    public String getIVbeln() {
        return IVbeln;
    }

    /**
     * @return
     *     This returns Message of the SendEmailModel
     */
    public String getMessage() {
        return Message;
    }

    /**
     * @return
     *     This returns Type of the SendEmailModel
     */
    public String getType() {
        return Type;
    }

    /**
     * @param ICheck
     *     This sets ICheck field in class
     */
    public void setICheck(String ICheck) {
        // Each parameter has exactly the field's name and would shadow it, so the setters assign
        // through this.
        this.ICheck = ICheck;
    }

    /**
     * @param IDriverno
     *     This sets IDriverno field in class
     */
    public void setIDriverno(String IDriverno) {
        this.IDriverno = IDriverno;
    }

    /**
     * @param IEmpEmailid
     *     This sets IEmpEmailid field in class
     */
    public void setIEmpEmailid(String IEmpEmailid) {
        this.IEmpEmailid = IEmpEmailid;
    }

    /**
     * @param IEmpUserid
     *     This sets IEmpUserid field in class
     */
    public void setIEmpUserid(String IEmpUserid) {
        this.IEmpUserid = IEmpUserid;
    }

    /**
     * @param ILphne
     *     This sets ILphne field in class
     */
    public void setILphne(String ILphne) {
        this.ILphne = ILphne;
    }

    /**
     * @param ILuser
     *     This sets ILuser field in class
     */
    public void setILuser(String ILuser) {
        this.ILuser = ILuser;
    }

    /**
     * @param IMsgtext
     *     This sets IMsgtext field in class
     */
    public void setIMsgtext(String IMsgtext) {
        this.IMsgtext = IMsgtext;
    }

    /**
     * @param IPhno
     *     This sets IPhno field in class
     */
    public void setIPhno(String IPhno) {
        this.IPhno = IPhno;
    }

    /**
     * @param ISource
     *     This sets ISource field in class
     */
    public void setISource(String ISource) {
        this.ISource = ISource;
    }

    /**
     * @param IVbeln
     *     This sets IVbeln field in class
     */
    public void setIVbeln(String IVbeln) {
        this.IVbeln = IVbeln;
    }

    /**
     * @param Message
     *     This sets Message field in class
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * @param Type
     *     This sets Type field in class
     */
    public void setType(String Type) {
        this.Type = Type;
    }

}
