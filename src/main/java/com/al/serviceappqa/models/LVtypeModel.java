/*
 * Holds one element of a "results" array: Gson reads six string fields from their exact
 * capitalised JSON keys. A list of ColorSetModel entries sits alongside them; the JSON does not
 * need to carry it, and callers can attach it.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LVtypeModel {
    @SerializedName("Mandt")
    private String Mandt;
    @SerializedName("Zvhic")
    private String Zvhic;
    @SerializedName("Insid")
    private String Insid;
    @SerializedName("Instx")
    private String Instx;
    @SerializedName("Type")
    private String Type;
    @SerializedName("Message")
    private String Message;
    private ArrayList<ColorSetModel> colorSetModelArrayList = new ArrayList<>();

    /**
     * Returns the stored list itself, so adding to it changes this object.
     */
    public ArrayList<ColorSetModel> getColorSetModelArrayList() {
        return colorSetModelArrayList;
    }
    // Getter Methods

    public String getMandt() {
        return Mandt;
    }

    public String getZvhic() {
        return Zvhic;
    }

    public String getInsid() {
        return Insid;
    }

    public String getInstx() {
        return Instx;
    }

    public String getType() {
        return Type;
    }

    public String getMessage() {
        return Message;
    }

    // Setter Methods

    public void setColorSetModelArrayList(ArrayList<ColorSetModel> colorSetModelArrayList) {
        this.colorSetModelArrayList = colorSetModelArrayList;
    }

    public void setMandt(String Mandt) {
        this.Mandt = Mandt;
    }

    public void setZvhic(String Zvhic) {
        this.Zvhic = Zvhic;
    }

    public void setInsid(String Insid) {
        this.Insid = Insid;
    }

    public void setInstx(String Instx) {
        this.Instx = Instx;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
