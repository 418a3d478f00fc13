package com.al.serviceappqa.models;

import r4.a_2;
import r4.c_2;

public class ImeiFingerRequest
{
    /**
     * The key is "imeiNo" while the field is imeino, so the two differ in case.
     */
    @a_2
    @c_2("imeiNo")
    private String imeino;

    public String getImeino() {
        return imeino;
    }

    public void setImeino(String imeino) {
        this.imeino = imeino;
    }
}
