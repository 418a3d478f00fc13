/*
 * Holds one category entry read by Gson from a results array, with every field a String mapped
 * from a JSON key spelled the same way; a key missing from the JSON leaves its field null.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class CategoryModel {
    @SerializedName("Mandt")
    private String Mandt;

    @SerializedName("Message")
    private String Message;

    @SerializedName("Spras")
    private String Spras;

    @SerializedName("Txt01")
    private String Txt01;

    @SerializedName("Type")
    private String Type;

    @SerializedName("Zvhic")
    private String Zvhic;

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

    public String getSpras() {
        return Spras;
    }

    public void setSpras(String Spras) {
        this.Spras = Spras;
    }

    public String getTxt01() {
        return Txt01;
    }

    public void setTxt01(String Txt01) {
        this.Txt01 = Txt01;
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
}
