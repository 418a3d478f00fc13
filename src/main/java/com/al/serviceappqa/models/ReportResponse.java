package com.al.serviceappqa.models;

import r4.a_2;
import r4.c_2;

/**
 * Response class holding the status and message of the service call and of the SAP call
 */

public class ReportResponse {
    /**
     * status and message have getters only, and nothing in this class writes them.
     */
    @a_2
    @c_2("Status")
    private String status;
    @a_2
    @c_2("Message")
    private String message;
    @a_2
    @c_2("sap_status")
    private String sapStatus;
    @a_2
    @c_2("sap_message")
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
