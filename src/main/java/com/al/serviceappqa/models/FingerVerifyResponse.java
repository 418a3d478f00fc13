/*
 * Reads a verify reply: id, name, location id, mail, a session id, Message, Status and a
 * Capturing_logs value, all as strings. Every field has @Expose, so each is bound whether or not
 * Gson is limited to exposed fields. Keys absent from the reply leave their fields null.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FingerVerifyResponse {


    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The short key "loc" feeds locationId, so searching the JSON for "locationId" finds nothing.
     */
    @Expose
    @SerializedName("loc")
    private String locationId;

    @Expose
    @SerializedName("mail")
    private String mail;

    /**
     * The session id arrives in the body as a string under "jsessionid"; this class only stores
     * it.
     */
    @Expose
    @SerializedName("jsessionid")
    private String jsessionid;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("Status")
    private String status;

    /**
     * Bound to the underscored key "Capturing_logs" and kept as a String; nothing here converts it
     * to another type.
     */
    @Expose
    @SerializedName("Capturing_logs")
    private String capturingLogs;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getJsessionid() {
        return jsessionid;
    }

    public void setJsessionid(String jsessionid) {
        this.jsessionid = jsessionid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCapturingLogs() {
        return capturingLogs;
    }

    public void setCapturingLogs(String capturingLogs) {
        this.capturingLogs = capturingLogs;
    }
}
