/*
 * Drives the login screen: it reads the typed user name and password, validates them and sends a
 * login request through the shared Retrofit client. attemptLogin compares the name with the one
 * kept by CredentialStore. With no stored user or the same one, it goes straight to startLogin; a
 * different user first gets OverrideConfirm, whose Yes button repeats the request through
 * LoginCallback. Both paths accept a reply only for a successful HTTP status, profile type "S" and
 * a version equal to the installed package. They then save the credentials, start MainActivity's
 * startup task and fill SessionManager. The static loginInProgress flag and signInButton are
 * shared with those helper classes and reset on failure paths.
 */
package app.elrenix;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.activities.ReportActivity;
import com.al.serviceappqa.models.DMSMPRegistrationInfo;
import com.al.serviceappqa.models.LoginMainModel;
import com.al.serviceappqa.models.NewDealerOutletModel;
import com.al.serviceappqa.retrofit.ApiInterface;

import java.io.IOException;
import java.util.ArrayList;

import app.callbacks.ResultCallback;
import app.common.AppConstants;
import app.common.DateUtils;
import app.common.DeviceUtils;
import app.common.NetworkUtils;
import app.renravex.SessionManager;
import app.network.ApiClient;
import app.network.CredentialStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment implements ResultCallback {

    private EditText userNameField, passwordField;
    /**
     * Shared guard against a second request while one is pending; the sign-in click sets it, and
     * validation failures, reportLoginError and both override dialog buttons clear it.
     */
    public static boolean loginInProgress;
    private SharedPreferences prefs;
    private int count =0;
    private String userName,password,valuesPresentinDTO;
    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver();
    /**
     * Static so reportLoginError and the validation paths can make it clickable again; onResume
     * also restores clickability on each resume.
     */
    public static Button signInButton;
    private TextView reportProblemText;

    public LoginFragment(){

    }

    /**
     * Registered in onResume and unregistered in onDestroyView; each connectivity broadcast calls
     * NetworkUtils.isConnected with the host activity.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onConnectivityChanged();
        }
    }

    private void onConnectivityChanged() {
        NetworkUtils.isConnected(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_login, container, false);
        prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        getActivity().getSharedPreferences("Login",Context.MODE_PRIVATE) ;
        // Locks the shared navigation drawer closed so it cannot be opened from the login screen.
        MainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        bindViews(view);
        try{
            throw new IOException("sorry device error");
        }catch(Exception E){
        }
        return view;
    }



    private void bindViews(View view) {

        userNameField = (EditText) view.findViewById(R.id.user);
        passwordField = (EditText) view.findViewById(R.id.password);
        reportProblemText = view.findViewById(R.id.tvReportProblem);

        TextView quality = (TextView) view.findViewById(R.id.quality);
        // The label shows a fixed version string plus a letter for the configured environment, D,
        // Q or P; for any other environment value the label keeps the layout's own text and
        // visibility.
        if (ApiClient.environment.equalsIgnoreCase("DEV")) {
            quality.setText("DigiServ V "+"04.03.2024"+" (D) "+"28");
            quality.setVisibility(View.VISIBLE);
        } else if (ApiClient.environment.equalsIgnoreCase("QA")) {
            quality.setText("DigiServ V "+"04.03.2024"+" (Q) "+"28");
            quality.setVisibility(View.VISIBLE);
        } else if (ApiClient.environment.equalsIgnoreCase("PROD")) {
            quality.setText("DigiServ V "+"04.03.2024"+" (P) "+"28");
            quality.setVisibility(View.VISIBLE);
        }


        signInButton = (Button) view.findViewById(R.id.sign_in_button);
        signInButton.setClickable(true);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Offline taps only show a toast and leave the guard cleared. Online, the trimmed
            // fields are read, and attemptLogin runs only when no login is in progress, so
            // repeated taps do not send duplicate requests.
            if(NetworkUtils.isConnected(getActivity())) {
                prefs.getInt("count",0);
                    userName = userNameField.getText().toString().trim();
                    password = passwordField.getText().toString().trim();
                    if (!loginInProgress) {
                        loginInProgress = true;
                        attemptLogin(userName, password);
                    }
            }
                else{
                signInButton.setClickable(true);
                loginInProgress = false;
                Toast.makeText(getActivity(),"Please check your internet connection!!",Toast.LENGTH_SHORT).show();
                }
        }
        });

        reportProblemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ReportActivity.class));
            }
        });
    }

    /**
     * Sends the login request for the given credentials. Success needs a successful HTTP status,
     * profile type "s" in any case and a matching app version. Then the credentials are
     * saved and the session profile is replaced.
     */
    private void startLogin(String username, String password) {


        // The loading dialog shown here is dismissed again by reportLoginError or by the
        // rejected-type branch below.
        DeviceUtils.showCustomProgressDialog(getActivity(),R.string.message_login_loading);
        // The shared static client is cleared before each request and then requested with these
        // credentials; reportLoginError also clears it after an Unauthorized reply.
        ApiClient.smppRetrofit =null;
        final ApiInterface apiService = ApiClient.getSmppClient(username,password).create(ApiInterface.class);
        // Single quotes are doubled so the user name stays inside the OData key literal
        Call<LoginMainModel> call = apiService.getLoginDetails("ZLoginnewSet(ILoginId='" + username.replace("'", "''") + "',IMEI='" + DeviceUtils.getAndroidId(getActivity()) +"',IAppVersion='04.03.2024')" , "json");
        // enqueue sends the request asynchronously; Retrofit on Android delivers both callbacks on
        // the main thread, where the UI updates below are made.
        call.enqueue(new Callback<LoginMainModel>() {
            @Override
            public void onResponse(Call<LoginMainModel> call, Response<LoginMainModel> response) {
                // This checks the HTTP status code. Any other response passes its reason phrase,
                // e.g. "Unauthorized", to reportLoginError.
                if(response.isSuccessful()) {
                    // A type other than "s" or "S" is a backend rejection. It closes the dialog,
                    // re-enables the button and shows the server's message; the "" + prefix turns
                    // a null message into the text "null" instead of throwing.
                    if(response.body().getUserProfile().getType().equalsIgnoreCase("s")) {
                        boolean setUpdate = checkVersionMatch(response.body().getUserProfile().getVersionNum());
                        if (setUpdate) {

                            // Credentials are saved first; loadStoredCredentials reads them on the
                            // next attempt to detect a change of user.
                            new CredentialStore().saveCredentials(getActivity(), username, password);
                            ((MainActivity)getActivity()).startStartupTask();
                            SessionManager.userProfile = response.body().getUserProfile();
                            SessionManager.dealerOutlets = new ArrayList<>();
                            NewDealerOutletModel newDealerOutletModel = new NewDealerOutletModel();
                            newDealerOutletModel.setCode(SessionManager.userProfile.getDealerOutlerCode());
                            newDealerOutletModel.setDesc(SessionManager.userProfile.getDealerOutletDesc());
                            SessionManager.dealerOutlets.add(newDealerOutletModel);
                        }else{
                            // On a version mismatch the alert's OK button finishes the activity,
                            // so the login cannot continue on this build.
                            showAlertDialog(R.string.version_update_error);
                        }
                    }else{
                        DeviceUtils.dismissLoadingDialog();
                        signInButton.setClickable(true);
                        loginInProgress = false;
                        Toast.makeText(getActivity(), "" + response.body().getUserProfile().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    reportLoginError(response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginMainModel> call, Throwable t) {
                // A Throwable's toString starts with its class name, e.g.
                // "java.net.SocketTimeoutException: ...", so reportLoginError shows its database
                // message for transport failures.
                reportLoginError(t.toString());
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void attemptLogin(String userName1, String password1) {
        TelephonyManager mngr = (TelephonyManager) getActivity()
                .getSystemService(Context.TELEPHONY_SERVICE);

        // The Android id is stored in the static MainActivity.deviceId before any validation, so
        // it is set even when the fields are empty.
        MainActivity.deviceId =  Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);

            // Empty-field checks run in order: both empty, then the user name, then the password.
            // Each resets the button and guard and shows its own message. The caller trimmed the
            // fields, so all-blank input counts as empty.
            if (userName1.equals("") && password1.equals("")) {
                DeviceUtils.dismissLoadingDialog();
                signInButton.setClickable(true);
                loginInProgress = false;
                DateUtils.showToast(MainActivity.getInstance(), MainActivity
                        .getInstance().getResources().getString(R.string.blank_fields));
            } else if (userName1.equals("")) {
                DeviceUtils.dismissLoadingDialog();
                signInButton.setClickable(true);
                loginInProgress = false;
                DateUtils.showToast(MainActivity.getInstance(), MainActivity
                        .getInstance().getResources().getString(R.string.user_name));
            } else if (password1.equals("")) {
                DeviceUtils.dismissLoadingDialog();
                signInButton.setClickable(true);
                loginInProgress = false;
                DateUtils.showToast(MainActivity.getInstance(), MainActivity.getInstance().getString(R.string.login_password));
            } else {
                // The name is upper-cased before the comparison and before it is sent. The isEmpty
                // check always passes here because empty names were rejected above.
                String newUserName = null;
                if (!TextUtils.isEmpty(userName1)) {
                    newUserName = userName1.toUpperCase();
                }

                // loadStoredCredentials never returns null, so the prompt depends on a non-empty
                // stored name that differs from the new one ignoring case; a first login or the
                // same user goes straight to startLogin.
                DMSMPRegistrationInfo localDMSMPRegistrationInfo = loadStoredCredentials();

                // A different user than the stored one asks before overriding the local data
                if (localDMSMPRegistrationInfo != null
                        && !TextUtils.isEmpty(localDMSMPRegistrationInfo
                        .getBackendUserName())
                        && !localDMSMPRegistrationInfo.getBackendUserName()
                        .equalsIgnoreCase(newUserName)) {
                    // The loading dialog is dismissed and OverrideConfirm is posted to the UI
                    // thread; loginInProgress stays set until one of its buttons clears it.
                    if (NetworkUtils.isConnected(getActivity())) {
                        DeviceUtils.dismissLoadingDialog();
                        MainActivity.getInstance().runOnUiThread(
                                new OverrideConfirm(this,
                                        newUserName, password1));
                        return;
                    } else {
                        MainActivity.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeviceUtils.dismissLoadingDialog();
                                signInButton.setClickable(true);
                                loginInProgress = false;
                                DateUtils.showToast(
                                        MainActivity.getInstance(),
                                        MainActivity
                                                .getInstance()
                                                .getResources()
                                                .getString(R.string.no_internet));
                            }
                        });
                        return;
                    }
                } else {
                    startLogin(newUserName, password1);
                    return;
            }

        }
    }



    /**
     * Points the static CredentialStore.prefs at the private "Credentials" file before a store is
     * created and read. A failed read is printed, and the partly filled object is still returned.
     */
    private DMSMPRegistrationInfo loadStoredCredentials() {
        DMSMPRegistrationInfo localDMSMPRegistrationInfo = new DMSMPRegistrationInfo();
        CredentialStore.prefs = getActivity().getSharedPreferences("Credentials",Context.MODE_PRIVATE);
        CredentialStore localCredentialStore = new CredentialStore();

        try
        {
            localDMSMPRegistrationInfo.setBackendUserName(localCredentialStore.getUsername());
            localDMSMPRegistrationInfo.setBackendUserPassword(localCredentialStore.getPassword());
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return localDMSMPRegistrationInfo;
    }

    /**
     * The receiver is nulled so onResume creates a fresh one; an unregister failure, such as for a
     * receiver that was never registered, is caught and printed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (null != connectivityReceiver) {
                getActivity().unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ResultCallback errors get the same toast rules as login errors.
     */
    @Override
    public void onError(String message, int code) {
        reportLoginError(message);
    }

    /**
     * A result of any request type starts MainActivity's startup task.
     */
    @Override
    public void onResult(Object result, AppConstants.RequestType result2) {
        ((MainActivity)getActivity()).startStartupTask();
    }


    /**
     * Shows the warning alert used for a version mismatch, with the text of the given string
     * resource. Touching outside does not close it, and OK finishes the host activity before
     * dismissing the dialog.
     */
    public void showAlertDialog(int id) {
        final AlertDialog dialog;
        LayoutInflater inflater;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // get alert_dialog.xml view
        inflater = LayoutInflater.from(getActivity());
        View promptView = inflater.inflate(R.layout.alert_dialog, null);
        dialog = alertDialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        ImageView imageViewStatus = (ImageView) promptView
                .findViewById(R.id.img_status);

        TextView textViewAlertMessage = (TextView) promptView
                .findViewById(R.id.textView_alertText);

        textViewAlertMessage
                .setText(id);
        imageViewStatus
                .setImageResource(R.drawable.alert_warning_icon);

        dialog.setView(promptView);
        dialog.setCanceledOnTouchOutside(false);
        View btnOk = promptView
                .findViewById(R.id.button_alert_ok);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Compares the server's version with the installed versionName as integers from
     * parseVersionCode. If the package info cannot be read, versionName is null and counts as 0,
     * so it matches only a server version that also parses to 0.
     */
    boolean checkVersionMatch(String appVersion) {
        PackageManager pckManager = getActivity().getPackageManager();
        PackageInfo pckInfo = null;
        try {
            pckInfo = pckManager.getPackageInfo(
                    getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        String versionName = pckInfo != null ? pckInfo.versionName : null;
        return parseVersionCode(appVersion) == parseVersionCode(versionName);
    }

    /**
     * Strips every dot and parses the rest, e.g. "1.2.3" becomes 123. A null, empty or non-numeric
     * string yields 0 because the parse exception is ignored.
     */
    private int parseVersionCode(String appVersion) {
        try {
            if (!TextUtils.isEmpty(appVersion)) {
                return Integer.parseInt(appVersion.replace(".", "").trim());
            }
        } catch (Exception ignore) {
        }
        return 0;
    }

    /**
     * Each resume makes the sign-in button clickable again and registers the connectivity
     * receiver, recreating it if onDestroyView cleared it.
     */
    @Override
    public void onResume() {
        super.onResume();
        signInButton.setClickable(true);
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
        }
        IntentFilter intentFilter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(connectivityReceiver, intentFilter);
    }

    /**
     * Posted to the UI thread because network callbacks call it. Every branch closes the loading
     * dialog, clears loginInProgress and re-enables the button. Only "Unauthorized", the HTTP
     * reason phrase, also clears the shared Retrofit client and shows a lockout message. Any other
     * text containing "java" gets a generic connection message, and the rest is shown as is.
     */
    void reportLoginError(final String error) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DeviceUtils.dismissLoadingDialog();
                loginInProgress = false;
                if(error.equals("Unauthorized")) {
                    signInButton.setClickable(true);
                    ApiClient.smppRetrofit = null;
                    Toast.makeText(getActivity(), "Password locked or User ID/Password wrong, contact AL Support", Toast.LENGTH_LONG).show();

                }
                else if(error.contains("java")){
                    signInButton.setClickable(true);
                    Toast.makeText(getActivity(), "Unable to connect to database, please try after some time", Toast.LENGTH_LONG).show();
                }
                 else{
                     signInButton.setClickable(true);
                    Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
                }
            }

        });

    }
}
