package com.al.serviceappqa.models;

/**
 * A dealer outlet the signed-in user may book for: code and description.
 */
public class NewDealerOutletModel {
    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
