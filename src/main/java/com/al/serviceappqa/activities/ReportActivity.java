/*
 * Collects a problem report from five text fields, builds an HTML mail body with device details,
 * and sends it encrypted to a report service. onViewClicked sends the submit button, when a
 * network is available, to submitReport, which validates the fields and hands a
 * ReportProblemRequest to sendReport; the reset button clears the fields. sendReport serialises
 * the request to JSON with Gson, encrypts it with the shared key and IV, and enqueues the call.
 * The callback decrypts the returned status and either confirms and clears the form or shows a
 * message. Progress display comes from BaseActivity through showProgress and dismissProgress.
 */
package com.al.serviceappqa.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.al.digiserv.R;
import com.al.serviceappqa.models.EncryptedReportProblemRequest;
import com.al.serviceappqa.models.ReportProblemRequest;
import com.al.serviceappqa.models.ReportResponse;
import com.al.serviceappqa.retrofit.ApiInterface;
import com.google.gson.Gson;

import app.common.AppConstants;
import app.common.DeviceUtils;
import app.common.NetworkUtils;
import app.network.ApiClient;
import crypto.CryptoHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.actv_username)
    AppCompatAutoCompleteTextView actvUsername;
    @BindView(R.id.actv_userid)
    AppCompatAutoCompleteTextView actvUserid;
    @BindView(R.id.actv_contact_num)
    AppCompatAutoCompleteTextView actvContactNum;
    @BindView(R.id.actv_issue)
    AppCompatAutoCompleteTextView actvIssue;
    @BindView(R.id.actv_remarks)
    AppCompatAutoCompleteTextView actvRemarks;

    /**
     * Filled from the text fields on each submitReport call, so they hold the last values read
     * rather than live text.
     */
    String
            username,
            userId,
            contactNumber,
            issue,
            remarks;

    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    public void submitReport() {
        username = actvUsername.getText().toString();
        userId = actvUserid.getText().toString();
        contactNumber = actvContactNum.getText().toString();
        issue = actvIssue.getText().toString();
        remarks = actvRemarks.getText().toString();

        // Every field must be non-empty. If any is empty, "Fill all the fields" is shown and
        // nothing is sent.
        if (!username.isEmpty() && !userId.isEmpty()
                && !contactNumber.isEmpty() && !issue.isEmpty() && !remarks.isEmpty()) {

            // Only length is checked, so "98765" (5 characters) is rejected, while any input of 10
            // or more characters passes.
            if (contactNumber.length() < 10) {
                Toast.makeText(getApplicationContext(), "Contact number is invalid", Toast.LENGTH_SHORT).show();
                return;
            }

            // Values typed by the user are escaped with htmlEncode before going into the HTML
            // body. The Build values and the Android id are inserted as they are.
            String reportMail = "<p><label>Hi Team " + "</label></p>"
                    + "<p><label>" + "</label></p>"
                    + "<p><label>" + "</label></p>"
                    + "<p><label>" + "</label></p>"
                    + "<p><label>Contact Number :" + TextUtils.htmlEncode(contactNumber) + "</label></p>"
                    + "<p><label>Issue :" + TextUtils.htmlEncode(issue) + "</label></p>"
                    + "<p><label>Description : " + TextUtils.htmlEncode(remarks) + "</label></p>"
                    + "<p><label><b><u>Device Details :</u></b></label></p>"
                    + "<p><label> Brand : " + Build.BRAND + "</label></p>"
                    + "<p><label> Model : " + Build.MODEL + "</label></p>"
                    + "<p><label> Device version : " + Build.VERSION.RELEASE + "</label></p>"
                    + "<p><label> APP Version_code : 04.03.2024</label></p>"
                    + "<p><label> Device Id : " + DeviceUtils.getAndroidId(this) + "</label></p>"
                    + "<p><label> Thanks & Regards" + "</label></p><label>" + TextUtils.htmlEncode(username) + " - " + TextUtils.htmlEncode(userId) + "</label><br/><label> Sent from " + getString(R.string.app_name) + " App</label>";

            ReportProblemRequest reportProblemRequest = new ReportProblemRequest();
            reportProblemRequest.setBody(reportMail);
            reportProblemRequest.setFrom("sender@mail.example");
            reportProblemRequest.setTo("support@mail.example");
            reportProblemRequest.setSubject("Digiserv - " + userId);

            sendReport(reportProblemRequest);

        } else {
            Toast.makeText(getApplicationContext(), "Fill all the fields", Toast.LENGTH_SHORT).show();
        }

    }

    public void clearFields() {
        actvUsername.setText("");
        actvUserid.setText("");
        actvContactNum.setText("");
        actvIssue.setText("");
        actvRemarks.setText("");
    }



    public void sendReport(ReportProblemRequest reportProblemRequest) {
        showProgress();
        try {
            Gson gson = new Gson();
            // The whole request, mail body included, is turned into JSON and encrypted as one
            // string, which is sent as inData.
            String yourRequestInJsonFormat = gson.toJson(reportProblemRequest);
            String result = "";
            result = new CryptoHelper().encrypt(yourRequestInJsonFormat, AppConstants.ENCRYPTION_KEY, AppConstants.ENCRYPTION_IV);
            EncryptedReportProblemRequest encryptedReportProblemRequest = new EncryptedReportProblemRequest();
            encryptedReportProblemRequest.setInData(result);
            Call<ReportResponse> call = ApiClient.getMobilityClient().create(ApiInterface.class).UpdateReportProblem("https://reports.example/Mobaccess/v2/newemail_v2", encryptedReportProblemRequest);

            call.enqueue(new Callback<ReportResponse>() {
                @Override
                public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                    try {
                        if (response.body() != null) {
                            dismissProgress();
                            String decryptedStatus = "";
                            // The status comes back encrypted and is decrypted with the same key
                            // and IV. A decryption error goes to the catch below, which shows the
                            // generic message.
                            decryptedStatus = new CryptoHelper().decrypt(response.body().getStatus(), AppConstants.ENCRYPTION_KEY, AppConstants.ENCRYPTION_IV);

                            // Only a decrypted "S" counts as success, which clears the form. Any
                            // other status shows the body's message as received.
                            if (decryptedStatus.equalsIgnoreCase("S")) {
                                Toast.makeText(ReportActivity.this, "Successfully submitted", Toast.LENGTH_SHORT).show();
                                clearFields();
                            } else {
                                dismissProgress();
                                Toast.makeText(ReportActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            dismissProgress();
                            Toast.makeText(ReportActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgress();
                        Toast.makeText(ReportActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ReportResponse> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(ReportActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception ex) {
            // Reached when serialising or encrypting throws before the call is enqueued.
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly, without asking for confirmation.
        finish();
    }

    @OnClick({R.id.btn_reset, R.id.btn_submit})
    public void onViewClicked(View view) {
        Toast toast = null;
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submission is skipped when there is no network, and the keyboard is hidden only
                // after a submit attempt.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    submitReport();
                    hideKeyboard();
                } else {
                    toast = Toast.makeText(this, "Network Unavailable", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            case R.id.btn_reset:
                clearFields();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        Toast toast = null;
        try {
            // Any exception from binding or from the network check is printed, and the screen
            // stays open.
            ButterKnife.bind(this);
            if (!NetworkUtils.isNetworkAvailable(this))
                toast = Toast.makeText(this, "Network Unavailable", Toast.LENGTH_SHORT);
            else
                toast = Toast.makeText(this, "Network available", Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
