package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response class holding the status and message of the service call and of the SAP call
 */

public class ReportResponse {
    /**
     * status and message have getters only, and nothing in this class writes them.
     */
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("sap_status")
    private String sapStatus;
    @Expose
    @SerializedName("sap_message")
    private String sapMessage;

    /**
     * @return
     *     This returns the message string from service.
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return
     *     This returns the message string returned from SAP call.
     */
    public String getSapMessage() {
        return sapMessage;
    }

    /**
     * @return
     *     This returns the status string returned from SAP call.
     */
    public String getSapStatus() {
        return sapStatus;
    }

    /**
     * @return
     *     This returns the status of the service call.
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param message
     *     This sets sapMessage field in class
     */
    public void setSapMessage(String message) {
        // The parameter is named message, but only sapMessage is written here. The message field
        // keeps whatever value it had.
        this.sapMessage = message;
    }

    /**
     * @param status
     *     This sets sapStatus field in class
     */
    public void setSapStatus(String status) {
        // Likewise, only sapStatus is written here, never status.
        this.sapStatus = status;
    }
}
