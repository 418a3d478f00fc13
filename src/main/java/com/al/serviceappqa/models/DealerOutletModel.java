/*
 * Holds eleven string values with plain accessors and a toString. There are no annotations, so
 * field-name mapping would use the capitalized names such as Cmid and Descr as keys.
 */
package com.al.serviceappqa.models;

public class DealerOutletModel {

    private String Cmid;

    private String Descr;

    private String Field;

    private String ISrpid;

    private String Id;

    private String Message;

    private String Number;

    private String Parameter;

    private String Row;

    /**
     * Within this class the simple name System refers to this field, not to java.lang.System, so
     * the standard class must be written with its full name here.
     */
    private String System;

    private String Type;

    public String getCmid() {
        return Cmid;
    }

    public String getDescr() {
        return Descr;
    }

    public String getField() {
        return Field;
    }

    public String getISrpid() {
        return ISrpid;
    }

    public String getId() {
        return Id;
    }

    public String getMessage() {
        return Message;
    }

    public String getNumber() {
        return Number;
    }

    public String getParameter() {
        return Parameter;
    }

    public String getRow() {
        return Row;
    }

    public String getSystem() {
        return System;
    }

    public String getType() {
        return Type;
    }

    /**
     * Setters assign without this. because the lowercase parameter differs in case from the field;
     * setISrpid uses this. because its parameter shares the field's name.
     */
    public void setCmid(String cmid) {
        Cmid = cmid;
    }

    public void setDescr(String descr) {
        Descr = descr;
    }

    public void setField(String field) {
        Field = field;
    }

    public void setISrpid(String ISrpid) {
        this.ISrpid = ISrpid;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setParameter(String parameter) {
        Parameter = parameter;
    }

    public void setRow(String row) {
        Row = row;
    }

    public void setSystem(String system) {
        System = system;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Lists all eleven fields in a fixed order under the label ClassPojo; unset fields print as
     * null.
     */
    @Override
    public String toString() {
        return "ClassPojo [Field = " + Field + ", Message = " + Message + ", Type = " + Type + ", Number = " + Number + ", Cmid = " + Cmid + ", Row = " + Row + ", Id = " + Id + ", ISrpid = " + ISrpid + ", Descr = " + Descr + ", Parameter = " + Parameter + ", System = " + System + "]";
    }
}
