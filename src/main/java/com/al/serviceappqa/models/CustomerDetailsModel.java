/*
 * Holds one customer-details record from a results array: ten Strings filled by Gson from their
 * @SerializedName keys. A field whose key is missing stays null, except Ljcrd, which starts as an
 * empty string.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class CustomerDetailsModel {

    /**
     * Kunnr, Vhvin, Name1, Engcode, Mobno, Licext, ISrpid and Ljcrd use the same keys as
     * CustomerMasterData, so the same server names fill both models.
     */
    @SerializedName("Kunnr")
    private String Kunnr;

    @SerializedName("Vhvin")
    private String Vhvin;

    @SerializedName("Name1")
    private String Name1;

    @SerializedName("Engcode")
    private String Engcode;

    @SerializedName("Mobno")
    private String Mobno;

    @SerializedName("Message")
    private String Message;

    @SerializedName("Licext")
    private String Licext;

    @SerializedName("ISrpid")
    private String ISrpid;

    /**
     * Gson builds this class through its implicit no-arg constructor, so this initializer runs and
     * Ljcrd reads "" rather than null when the JSON has no Ljcrd key.
     */
    @SerializedName("Ljcrd")
    private String Ljcrd = "";

    @SerializedName("Type")
    private String Type;

    public String getKunnr() {
        return Kunnr;
    }

    public void setKunnr(String Kunnr) {
        this.Kunnr = Kunnr;
    }

    public String getVhvin() {
        return Vhvin;
    }

    public void setVhvin(String Vhvin) {
        this.Vhvin = Vhvin;
    }

    public String getName1() {
        return Name1;
    }

    public void setName1(String Name1) {
        this.Name1 = Name1;
    }

    public String getEngcode() {
        return Engcode;
    }

    public void setEngcode(String Engcode) {
        this.Engcode = Engcode;
    }

    public String getMobno() {
        return Mobno;
    }

    public void setMobno(String Mobno) {
        this.Mobno = Mobno;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getLicext() {
        return Licext;
    }

    public void setLicext(String Licext) {
        this.Licext = Licext;
    }

    public String getISrpid() {
        return ISrpid;
    }

    public void setISrpid(String ISrpid) {
        this.ISrpid = ISrpid;
    }

    public String getLjcrd() {
        return Ljcrd;
    }

    public void setLjcrd(String Ljcrd) {
        this.Ljcrd = Ljcrd;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
