/*
 * Holds one color-set entry from a results array: eight Strings filled by Gson from server keys,
 * plus a selection flag. Any String whose key is missing stays null. The flag is written through
 * setSelected and read through isSelected.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class ColorSetModel {
    /**
     * ColorCode is stored exactly as received; nothing here parses or checks its format.
     */
    @SerializedName("ColorCode")
    private String ColorCode;

    @SerializedName("Comid")
    private String Comid;

    @SerializedName("Comts")
    private String Comts;

    @SerializedName("Insid")
    private String Insid;

    @SerializedName("Mandt")
    private String Mandt;

    @SerializedName("Message")
    private String Message;

    @SerializedName("Type")
    private String Type;

    @SerializedName("Zvhic")
    private String Zvhic;

    private boolean isSelected = false;

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String ColorCode) {
        this.ColorCode = ColorCode;
    }

    public String getComid() {
        return Comid;
    }

    public void setComid(String Comid) {
        this.Comid = Comid;
    }

    public String getComts() {
        return Comts;
    }

    public void setComts(String Comts) {
        this.Comts = Comts;
    }

    public String getInsid() {
        return Insid;
    }

    public void setInsid(String Insid) {
        this.Insid = Insid;
    }

    public String getMandt() {
        return Mandt;
    }

    public void setMandt(String Mandt) {
        this.Mandt = Mandt;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getZvhic() {
        return Zvhic;
    }

    public void setZvhic(String Zvhic) {
        this.Zvhic = Zvhic;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
