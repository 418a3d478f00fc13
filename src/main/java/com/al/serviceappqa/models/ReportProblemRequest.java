package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

/**
 * The problem-report mail (sender, recipient, subject, HTML body). ReportActivity turns it into
 * JSON, encrypts that and sends it as EncryptedReportProblemRequest.
 */
public class ReportProblemRequest {

    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;
    @SerializedName("subject")
    private String subject;
    @SerializedName("body")
    private String body;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
