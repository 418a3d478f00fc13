/*
 * Holds seven string values mapped by @SerializedName to JSON keys spelled exactly like the
 * fields, so a field rename leaves the wire key unchanged. Values stay text with no parsing, and
 * every getter returns null until the field is set or deserialized.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class DashboardCountModel {
    @SerializedName("EEstim")
    private String EEstim;

    @SerializedName("EInwrd")
    private String EInwrd;

    @SerializedName("EPbill")
    private String EPbill;

    @SerializedName("EPgpas")
    private String EPgpas;

    @SerializedName("EQuote")
    private String EQuote;

    @SerializedName("EWip")
    private String EWip;

    @SerializedName("ISrpid")
    private String ISrpid;

    public String getEEstim ()
    {
        return EEstim;
    }

    /**
     * Parameters share the field names, so this. is required; without it each setter would assign
     * the parameter to itself and leave the field unchanged.
     */
    public void setEEstim (String EEstim)
    {
        this.EEstim = EEstim;
    }

    public String getEInwrd ()
    {
        return EInwrd;
    }

    public void setEInwrd (String EInwrd)
    {
        this.EInwrd = EInwrd;
    }

    public String getEPbill ()
    {
        return EPbill;
    }

    public void setEPbill (String EPbill)
    {
        this.EPbill = EPbill;
    }

    public String getEPgpas ()
    {
        return EPgpas;
    }

    public void setEPgpas (String EPgpas)
    {
        this.EPgpas = EPgpas;
    }

    public String getEQuote ()
    {
        return EQuote;
    }

    public void setEQuote (String EQuote)
    {
        this.EQuote = EQuote;
    }

    public String getEWip ()
    {
        return EWip;
    }

    public void setEWip (String EWip)
    {
        this.EWip = EWip;
    }

    public String getISrpid ()
    {
        return ISrpid;
    }

    public void setISrpid (String ISrpid)
    {
        this.ISrpid = ISrpid;
    }

    /**
     * Prints the fields in an order unlike their declaration, under the label ClassPojo; null
     * values appear as the text null through string concatenation.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [EWip = "+EWip+", EPgpas = "+EPgpas+", EQuote = "+EQuote+", ISrpid = "+ISrpid+", EPbill = "+EPbill+", EInwrd = "+EInwrd+", EEstim = "+EEstim+"]";
    }
}
