/*
 * Plain holder for five string values: Errorcode, Errorname, Severity, Severityname and Url. Each
 * has a getter and setter. Nothing is parsed or checked, and unset values stay null.
 */
package com.al.serviceappqa.models;

public class IalertDetails
{
    private String Errorcode;
    private String Errorname;
    private String Severity;
    private String Severityname;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    private String Url;

    public String getErrorcode() {
        return Errorcode;
    }

    public String getErrorname() {
        return Errorname;
    }

    public String getSeverity() {
        return Severity;
    }

    public String getSeverityname() {
        return Severityname;
    }

    public void setErrorcode(String errorcode) {
        Errorcode = errorcode;
    }

    public void setErrorname(String errorname) {
        Errorname = errorname;
    }

    public void setSeverity(String severity) {
        Severity = severity;
    }

    public void setSeverityname(String severityname) {
        Severityname = severityname;
    }
}
