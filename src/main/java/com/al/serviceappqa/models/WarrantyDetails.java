/*
 * Holds three strings with plain getters and setters; the same three names appear as annotated
 * fields in WarrantySet, but the two classes share no code.
 */
package com.al.serviceappqa.models;

public class WarrantyDetails {
    private String Ctype;
    private String Wcaty;
    private String Wcgrp;

    public String getCtype() {
        return Ctype;
    }

    public String getWcaty() {
        return Wcaty;
    }

    public String getWcgrp() {
        return Wcgrp;
    }

    public void setCtype(String ctype) {
        Ctype = ctype;
    }

    public void setWcaty(String wcaty) {
        Wcaty = wcaty;
    }

    public void setWcgrp(String wcgrp) {
        Wcgrp = wcgrp;
    }
}
