package com.al.serviceappqa.postModels;

import r4.c_2;

public class InwardPostRootObject
{
    /**
     * Starts non-null, so getD returns an object unless setD(null) was called.
     */
    @c_2("d")
    private InwardPostD d=new InwardPostD();

    public InwardPostD getD ()
    {
        return d;
    }

    public void setD (InwardPostD d)
    {
        this.d = d;
    }

}
