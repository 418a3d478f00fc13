package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Six String fields, all null until set. Each setter parameter has its field's name, so this. is
 * required; without it the field stays null.
 */
public class CategoryModel {
    @c_2("Mandt")
    private String Mandt;

    @c_2("Message")
    private String Message;

    @c_2("Spras")
    private String Spras;

    @c_2("Txt01")
    private String Txt01;

    @c_2("Type")
    private String Type;

    @c_2("Zvhic")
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
