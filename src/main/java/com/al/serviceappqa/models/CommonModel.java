package com.al.serviceappqa.models;

/**
 * Outcome of a save or validation call: Type ("S" or "E") and Message, cut from the reply text.
 */
public class CommonModel {
    private String type;
    private String message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
