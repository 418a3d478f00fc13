/*
 * Reads a four-digit PIN from an on-screen number pad and sends it to a PIN-auth endpoint,
 * together with the encrypted Android ID and device details; a good PIN opens MainActivity and
 * closes this screen. Every digit key shares one listener, which hands its label to enterDigit:
 * that method fills the boxes left to right and calls authenticate once the fourth box is set,
 * while deleteDigit empties them right to left. authenticate and requestForgotPin both key their
 * request with encryptedDeviceId, show the shared progress dialog and enqueue the call. Each of
 * their callbacks and catch blocks dismisses the dialog and shows a toast, and a failed login also
 * clears the PIN so entry starts again.
 */
package com.al.serviceappqa.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digiserv.R;
import com.al.serviceappqa.models.ForgotPinRequest;
import com.al.serviceappqa.models.ForgotPinResponse;
import com.al.serviceappqa.models.PinAuthRequest;
import com.al.serviceappqa.models.PinAuthResponse;
import com.al.serviceappqa.retrofit.ApiInterface;

import app.common.AppConstants;
import app.common.DeviceUtils;
import app.network.ApiClient;
import crypto.CryptoHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PIN login of a registered device: four PIN boxes filled from a number pad. The fourth digit
 * sends the PIN; a good PIN opens MainActivity.
 */
public class LoginActivity extends Activity {

    @BindView(R.id.edt_p1)
    EditText edtP1;
    @BindView(R.id.edt_p2)
    EditText edtP2;
    @BindView(R.id.edt_p3)
    EditText edtP3;
    @BindView(R.id.edt_p4)
    EditText edtP4;
    @BindView(R.id.imv_delete)
    ImageView imvDelete;
    @BindView(R.id.tv_num0)
    TextView tvNum0;
    @BindView(R.id.forgotPin)
    TextView forgotPin;
    @BindView(R.id.tvReportProblem)
    TextView tvReportProblem;

    /**
     * Only one dialog is tracked: showProgress cancels any earlier one before creating another,
     * and dismissProgress cancels it only while it is still showing.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_login);
        // This must run before any listener is attached, because the @BindView fields stay null
        // until it does.
        ButterKnife.bind(this);

        View.OnClickListener digitListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text of the tapped key is taken as the digit, so one listener serves all ten
                // keys.
                enterDigit(((TextView) view).getText().toString());
            }
        };
        tvNum0.setOnClickListener(digitListener);
        // Keys 1 to 9 are looked up by id; tvNum0 is the only digit key bound to a field.
        int[] digitKeys = {R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_num4, R.id.tv_num5,
                R.id.tv_num6, R.id.tv_num7, R.id.tv_num8, R.id.tv_num9};
        for (int id : digitKeys) {
            findViewById(id).setOnClickListener(digitListener);
        }
        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDigit();
            }
        });
        forgotPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestForgotPin();
            }
        });
        tvReportProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ReportActivity.class));
            }
        });
    }

    /**
     * Index order is PIN order: index 0 holds the first digit, and enterDigit and deleteDigit
     * depend on it.
     */
    private EditText[] pinBoxes() {
        return new EditText[]{edtP1, edtP2, edtP3, edtP4};
    }

    /**
     * Puts the digit into the first empty box. Filling the last box sends the PIN.
     */
    private void enterDigit(String digit) {
        EditText[] boxes = pinBoxes();
        for (int i = 0; i < boxes.length; i++) {
            // Example: with "1" and "2" already entered, the next digit goes into the third box.
            // Once all four boxes are full, no box is empty and further digits are ignored until
            // clearPin runs.
            if (boxes[i].getText().length() == 0) {
                boxes[i].setText(digit);
                if (i == boxes.length - 1) {
                    // The PIN is the four box texts joined, so 1, 2, 3, 4 gives "1234"; it is sent
                    // as soon as the fourth digit lands, with no confirm step.
                    authenticate(edtP1.getText().toString() + edtP2.getText() + edtP3.getText() + edtP4.getText());
                }
                return;
            }
        }
    }

    /**
     * Clears the last filled box.
     */
    private void deleteDigit() {
        EditText[] boxes = pinBoxes();
        for (int i = boxes.length - 1; i >= 0; i--) {
            // When every box is already empty, the loop finds nothing and the tap does nothing.
            if (boxes[i].getText().length() > 0) {
                boxes[i].setText("");
                return;
            }
        }
    }

    /**
     * Called after a rejected or failed login; without it all four boxes would stay full, and
     * enterDigit would ignore every new digit.
     */
    private void clearPin() {
        for (EditText box : pinBoxes()) {
            box.setText("");
        }
    }

    /**
     * The device is named as in the registration request: its Android ID encrypted with
     * ENCRYPTION_KEY/ENCRYPTION_IV.
     */
    private String encryptedDeviceId() throws Exception {
        return new CryptoHelper().encrypt(DeviceUtils.getAndroidId(this), AppConstants.ENCRYPTION_KEY, AppConstants.ENCRYPTION_IV);
    }

    public void authenticate(String pin) {
        try {
            PinAuthRequest request = new PinAuthRequest();
            // Encryption can throw here, before showProgress; the catch below then handles it.
            request.setRequestKey(encryptedDeviceId());
            request.setPin(pin);
            request.setOsVersion(DeviceUtils.getOsVersion());
            request.setDeviceName(DeviceUtils.getDeviceModelName());
            request.setDevicePlatform("Android");

            showProgress();
            Call<PinAuthResponse> call = ApiClient.getSmppClient("", "").create(ApiInterface.class).pinAuthService("https://auth.example/Digiauth/rest/Digiservices/pinAuth", request);
            call.enqueue(new Callback<PinAuthResponse>() {
                @Override
                public void onResponse(@NonNull Call<PinAuthResponse> call, @NonNull Response<PinAuthResponse> response) {
                    dismissProgress();
                    // The status is compared with "S" ignoring case. Any other status, or a null
                    // body as an unsuccessful HTTP response gives, counts as a rejection.
                    if (response.body() != null && "S".equalsIgnoreCase(response.body().getStatus())) {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Finishing removes the PIN screen, so Back from MainActivity does not
                        // return to it.
                        finish();
                    } else {
                        clearPin();
                        showMessage(response.body() != null ? response.body().getMessage() : "Something went wrong");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PinAuthResponse> call, @NonNull Throwable t) {
                    dismissProgress();
                    clearPin();
                    // Reached on a network or conversion failure, when no response was received at
                    // all.
                    showMessage("Please check internet and try again");
                }
            });
        } catch (Exception e) {
            dismissProgress();
            clearPin();
            showMessage("Something went wrong");
        }
    }

    /**
     * Asks the server to send this device's user a new PIN and shows the server's answer.
     */
    public void requestForgotPin() {
        try {
            ForgotPinRequest request = new ForgotPinRequest();
            request.setRequestKey(encryptedDeviceId());

            showProgress();
            Call<ForgotPinResponse> call = ApiClient.getSmppClient("", "").create(ApiInterface.class).forgotPinCall("https://auth.example/Digiauth/rest/Digiservices/forgotPin", request);
            call.enqueue(new Callback<ForgotPinResponse>() {
                @Override
                public void onResponse(@NonNull Call<ForgotPinResponse> call, @NonNull Response<ForgotPinResponse> response) {
                    dismissProgress();
                    // The PIN boxes are left as they are, because this request does not use them.
                    showMessage(response.body() != null ? response.body().getMessage() : "Something went wrong");
                }

                @Override
                public void onFailure(@NonNull Call<ForgotPinResponse> call, @NonNull Throwable t) {
                    dismissProgress();
                    showMessage("Please check internet and try again");
                }
            });
        } catch (Exception e) {
            dismissProgress();
            showMessage("Something went wrong");
        }
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showProgress() {
        // Cancelling first means repeated calls never leave an earlier dialog open with no
        // reference to it.
        dismissProgress();
        progressDialog = DeviceUtils.createProgressDialog(this);
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
