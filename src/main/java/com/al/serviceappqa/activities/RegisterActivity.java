/*
 * Runs a sign-up screen that validates a user name, password, dealer code and two PIN entries. It
 * then sends an encrypted registration request and moves to LoginActivity on success. Views are
 * bound through ButterKnife in onCreate, after which the PIN listeners record enteredPin and
 * confirmPin as each PinEntryView is completed. submit checks the fields in order and calls
 * registerUser, which encrypts the device id, user name and password, shows a progress dialog and
 * enqueues the call. The callback dismisses the dialog and routes the reply to
 * handleRegistrationResult or to a snackbar, with progressDialog as the single dialog shared
 * between showing and dismissing.
 */
package com.al.serviceappqa.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.al.digiserv.R;
import com.al.serviceappqa.models.RegistrationRequest;
import com.al.serviceappqa.models.RegistrationResponse;
import com.al.serviceappqa.retrofit.ApiInterface;
import com.al.serviceappqa.square_edittext.PinEntryView;
import com.google.android.material.snackbar.Snackbar;

import app.common.AppConstants;
import app.common.DeviceUtils;
import app.network.ApiClient;
import crypto.CryptoHelper;
import app.ui.ThemeColors;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends Activity {


    private Unbinder unbinder;

    // Rejects the whole input when any character is outside the allowed set
    public class AlphanumericFilter implements InputFilter {
        public AlphanumericFilter() {
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                String temp = String.valueOf(source.charAt(i));
                String regExpn = "[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890$@!]*";
                CharSequence inputStr = temp;
                Pattern pattern = Pattern.compile(regExpn);
                Matcher matcher = pattern.matcher(inputStr);
                if (!matcher.matches()) {
                    return "";
                }
            }
            return null;
        }
    }

    /**
     * Any crypto or encoding exception is caught and the result stays "", so callers receive an
     * empty string rather than an exception.
     */
    private String encryptValue(String value) {
        String encryptedUserName = "";
        try {
            // Encryped values
            encryptedUserName = new CryptoHelper().encrypt(value, AppConstants.ENCRYPTION_KEY, AppConstants.ENCRYPTION_IV);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException ex) {
        }
        return encryptedUserName;
    }


    /**
     * Static helpers with the DialogInterface.OnClickListener signature, so the lambdas in
     * onBackPressed can forward to them. exitApp ends the whole process with status 0, not just
     * this activity.
     */
    private static void exitApp(DialogInterface dialog, int id) {
        System.exit(0);
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * The snackbar attaches to the window's content root, and its text is recoloured white by
     * looking up its R.id.snackbar_text view.
     */
    private void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ThemeColors.getColor(this, R.color.white));
        snackbar.show();
    }

    public void handleRegistrationResult(boolean success, String message) {
        // On success LoginActivity is started and this screen is finished, so Back does not return
        // to registration. Failure text goes to the snackbar.
        if (success) {
            openActivity(RegisterActivity.this, LoginActivity.class);
            finish();
        } else {
            showError(message);
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }

    public void showError(String error) {
        // A null message, such as one missing from the server reply, is replaced by a fixed
        // fallback so the snackbar always has text.
        if (error == null)
            error = "Some error occured";
        showSnackbar(error);
    }

    public void showErrorMessage(String message) {
        this.showError(message);
    }

    public void openActivity(Context context, Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        this.startActivity(intent);
    }

    public void registerUser(Context context, String username, String password, String mobileNumber, String pin) {

        RegistrationRequest auth = new RegistrationRequest();
        String androidID = DeviceUtils.getAndroidId(context);
        // An empty Android id is sent as an empty imei rather than encrypted. Otherwise the id is
        // fetched again and encrypted with the same key and IV as the credentials.
        if (androidID.equalsIgnoreCase("")) {
            auth.setImei("");
        } else {
            auth.setImei(encryptValue(DeviceUtils.getAndroidId(context)));
        }
        auth.setUserName(encryptValue(username));

        auth.setPassword(encryptValue(password));
        // The mobile_number field supplies the dealer code, matching the "Please enter dealer
        // code" prompt in submit. The dealer code and pin are set as entered, without passing
        // through encryptValue.
        auth.setDealer_code(mobileNumber);

        auth.setPin(pin);
        auth.setOsVersion(Build.VERSION.RELEASE);
        // Device name joins brand and model with a hyphen; for example, brand "Acme" and model
        // "X1" give "Acme-X1".
        auth.setDeviceName(Build.BRAND + "-" + Build.MODEL);
        auth.setDevicePlatform("Android");

        //Api Call
        showProgressDialog();//show the dialog here first
        // The call is enqueued, so the callbacks below run later when it completes. The progress
        // dialog shown just before is dismissed in both onResponse and onFailure.
        Call<RegistrationResponse> call = ApiClient.getSmppClient("", "").create(ApiInterface.class).newRegister("https://registration.example/Digiauth/rest/Digiservices/newregister", auth);
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(@NonNull Call<RegistrationResponse> call, @NonNull Response<RegistrationResponse> response) {
                dismissProgress();//Dismiss the dialog if response getting here
                if (response.body() != null) {
                    // Status "S" with a message containing "contact" is shown as an error and the
                    // user stays on this screen. Any other "S" reply counts as success, and other
                    // statuses pass their message to handleRegistrationResult as a failure.
                    if (response.body().getStatus().equalsIgnoreCase("S")) {
                        if (response.body().getMessage().contains("contact")) {
                            showErrorMessage(response.body().getMessage());
                            return;
                        }
                        handleRegistrationResult(true, response.body().getMessage());
                    } else {
                        handleRegistrationResult(false, response.body().getMessage());
                    }
                } else {
                    // A reply with no body, as Retrofit gives for a non-2xx HTTP status, gets the
                    // same generic text as a network failure.
                    showErrorMessage("Registration Failed");
                }
            }

            @Override
            public void onFailure(@NonNull Call<RegistrationResponse> call, @NonNull Throwable t) {
                dismissProgress();//Dismiss Progress Bar if response coming here
                showErrorMessage("Registration Failed");
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout. It must also come before the lines below that use password, enter_pin and
        // confirm_pin.
        setUnbinder(ButterKnife.bind(this));

        password.setFilters(new InputFilter[]{new AlphanumericFilter()});
        DeviceUtils.enableTls12(this);
        setupListeners();
    }

    protected void setupListeners() {
        sign_up = findViewById(R.id.sign_up);

        // Until each listener fires, enteredPin and confirmPin stay null, which submit treats as a
        // missing PIN.
        enter_pin.setOnPinEnteredListener(enterPinListener);
        confirm_pin.setOnPinEnteredListener(confirmPinListener);

    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public void showProgressDialog() {
        // Any dialog still showing is cancelled first, so progressDialog refers only to the latest
        // one.
        dismissProgress();
        progressDialog = DeviceUtils.createProgressDialog(this);
    }

    @BindView(R.id.username)
    EditText
            username;
    @BindView(R.id.password)
    EditText
            password;

    @BindView(R.id.mobile_number)
    EditText
            mobile_number;

    @BindView(R.id.password_view)
    AppCompatCheckBox passwordView;

    @BindView(R.id.password_control)
    AppCompatImageView passwordControl;

    /**
     * Tracks whether the password is currently shown as clear text; as a Java boolean field it
     * starts false.
     */
    boolean passwordVisible;

    @BindView(R.id.enter_pin)
    PinEntryView enter_pin;

    @BindView(R.id.confirm_enter_pin)
    PinEntryView confirm_pin;

    String enteredPin;

    String confirmPin;

    @BindView(R.id.sign_up)
    TextView sign_up;

    private ProgressDialog progressDialog;

    private PinEntryView.OnPinEnteredListener enterPinListener = new PinEntryView.OnPinEnteredListener() {
        @Override
        public void onPinEntered(final String str) {
            enteredPin = str;
        }
    };

    private PinEntryView.OnPinEnteredListener confirmPinListener = new PinEntryView.OnPinEnteredListener() {
        @Override
        public void onPinEntered(final String str) {
            confirmPin = str;
        }
    };


    @OnClick(R.id.sign_up)
    public void submit() {
        // Checks run in order and only the first failing one is reported. When all pass,
        // registerUser is called and the method returns before reaching showError.
        String msg = "";

        if (this.username.getText().toString().isEmpty()) {
            msg = ("Please enter user name");
        } else if (this.password.getText().toString().isEmpty()) {
            msg = ("Please enter password");
        } else if (this.mobile_number.getText().toString().isEmpty()) {
            msg = ("Please enter dealer code");
        } else if (enteredPin == null) {
            msg = ("Enter Pin");
        } else if (confirmPin == null) {
            msg = ("Enter Confirm Pin");
        } else if (enteredPin.equalsIgnoreCase(confirmPin)) {
            registerUser(this, username.getText().toString(), password.getText().toString(), mobile_number.getText().toString(), enteredPin);
            return;
        } else {
            msg = ("Pin not matched");
        }
        showError(msg);
    }


    @OnClick(R.id.password_control)
    public void onPasswordChange() {

        if (passwordVisible) {
            passwordControl.setImageResource(R.drawable.password_hide);
            passwordVisible = false;
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            passwordVisible = true;
            passwordControl.setImageResource(R.drawable.password_show);
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }

        // Places the cursor at the end of the text after the input type has been switched.
        password.setSelection(password.length());
    }

    public void showConfirmDialog(String message, String positiveBtnText, String negativeBtnText, DialogInterface.OnClickListener positiveClick, DialogInterface.OnClickListener negativeClick) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(positiveBtnText, positiveClick)
                .setNegativeButton(negativeBtnText, negativeClick)
                .setCancelable(false)
                .create()
                .show();
    }



    @Override
    public void onBackPressed() {
        // The positive button is labelled "No" and only closes the dialog, while the negative
        // "Yes" button calls exitApp. The dialog cannot be cancelled, so one of the two must be
        // chosen.
        showConfirmDialog("Do you want to exit?", "No", "Yes", (dialog, which) -> {
            dismissDialog(dialog, which);
        }, (dialog, which) -> {
            exitApp(dialog, which);
        });
    }
}
