/*
 * QR login screen: a CodeScanner shows the camera preview, and each decoded code goes on the UI
 * thread to validateQr. validateQr decrypts the code and checks that its first field equals this
 * device's Android ID. It then posts a validateQR request and reacts to the reply by showing an
 * update prompt, logging in and opening MainActivity, or showing a message that closes the screen.
 * A progress dialog is shown before the network call and hidden in each callback branch; onResume
 * starts the camera and onPause releases it.
 */
package com.al.serviceappqa.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.al.digiserv.R;
import com.al.serviceappqa.models.ValidateQRRequest;
import com.al.serviceappqa.models.ValidateQRResponse;
import com.al.serviceappqa.retrofit.ApiInterface;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;

import app.common.AppConstants;
import app.common.DeviceUtils;

import app.network.ApiClient;
import app.network.CredentialStore;

import crypto.CryptoHelper;
import scan.ScanResult;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCameraActivity extends Activity {


    /**
     * Filled by ButterKnife.bind in onCreate; the scanner must not be created before that call.
     */
    @BindView(R.id.scanner_view)
    CodeScannerView scannerView;
    private CodeScanner scanner;
    @BindView(R.id.iv_close_ico)
    ImageView closeBtn;

    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_camera);
        try {


            ButterKnife.bind(this);

            // Created after binding because it needs the bound scannerView; onPause and onResume
            // use this same instance.
            scanner = new CodeScanner(this, scannerView);
            scanner.setDecodeCallback(new DecodeCallback() {
                @Override
                public void onDecoded(final ScanResult result) {
                    // The decode result is handed to the main thread, since validateQr shows
                    // toasts, dialogs and progress, which must run there.
                    QRCameraActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            validateQr(result.getText(),QRCameraActivity.this);
                        }
                    });


                }
            });
            scannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the scanner view calls startPreview again, so the user can resume
                    // scanning without leaving the screen.
                    scanner.startPreview();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onPause() {
        // Camera resources are released while paused and the preview is restarted in onResume, so
        // the camera is held only while the screen is in front.
        scanner.releaseResources();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanner.startPreview();
    }

    @OnClick(R.id.iv_close_ico)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_ico:
                Intent intent = new Intent(QRCameraActivity.this, QRLoginActivity.class);
                // NEW_TASK with CLEAR_TASK clears the existing task, so Back from the login screen
                // cannot return to the camera.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public void showProgress() {
        // Any dialog still showing is cancelled first, so only one is tracked and hideProgress
        // reaches the latest.
        hideProgress();
        progressDialog = DeviceUtils.createProgressDialog(QRCameraActivity.this);
    }

    public void showUpdateDialog(String desc,final String url) {
        // The dialog cannot be cancelled, so the user must pick Update, which opens the given URL,
        // or Exit, which finishes this screen.
        showChoiceDialog(desc,"Update","Exit",new  DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {

            openUrl(url);
        }
    }, new  DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {

            finish();
        }
    });
}

    public void showChoiceDialog(String desc,String posBtn,String negBtn,DialogInterface.OnClickListener onPositiveListener,DialogInterface.OnClickListener onNegativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) blocks Back and outside taps, so one of the two supplied listeners
        // decides what happens next.
        builder.setMessage(desc)
                .setPositiveButton(posBtn, onPositiveListener)
                .setNegativeButton(negBtn, onNegativeListener)
                .setCancelable(false);

        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();


    }

    public void showOkDialog(String desc, DialogInterface.OnClickListener onOkListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(desc)
                .setPositiveButton(getResources().getString(R.string.okay), onOkListener)
                .setCancelable(false);

        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    private void openUrl(String urlString) {
        try {
            if(isNetworkConnected()) {
                // ACTION_VIEW lets the system choose an app for the URL; the network check comes
                // first so offline users get a toast instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The intent is started from the application context, which is not an activity, so
                // FLAG_ACTIVITY_NEW_TASK is required. A failure, such as no app handling the URL,
                // lands in the catch and shows a toast.
                getApplicationContext().startActivity(intent);
            } else {
                Toast.makeText(this, "Please check  your internect connectivity", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();


            Toast.makeText(this, "Error fetching Application URL", Toast.LENGTH_SHORT).show();

        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // disconnected here.
        return networkInfo != null && networkInfo.isConnected();

    }

    // shows the message and closes the screen once it is confirmed
    private void showMessage(String msg){
        showOkDialog(msg, (dialog, id) -> finish());
    }

    public void validateQr(final String qrCode, final Context context) {
        try {
            ValidateQRRequest validateQRRequest = new ValidateQRRequest();


            String androidId = DeviceUtils.getAndroidId(context);
            CryptoHelper decryptor = new CryptoHelper();
            // Throws for malformed or foreign codes. Those exceptions, and an index error when the
            // payload has no comma, reach the outer catch and the generic message dialog.
            String decr = decryptor.decrypt(qrCode, AppConstants.keyD, AppConstants.keyE);

            Log.d("msg","decriii is ........");
            // decrypted payload holds the device id and the token, comma-separated
            String[] strings = decr.split(",");
            Log.d("msg", "strings"+strings[0]);

            Log.d("msg", "strings");

            // The first field must equal this device's Android ID as plain text; otherwise a toast
            // says Unauthorized Access and no request is sent.
            if (strings[0].equals( DeviceUtils.getAndroidId(context))) {
                // Both fields pass through decryptPart before going into the request; strings[0]
                // is the same value just compared with the Android ID.
                String deviceIdStr = decryptor.decryptPart(strings[0], AppConstants.keyD, AppConstants.keyE);
                String tokenStr = decryptor.decryptPart(strings[1], AppConstants.keyD, AppConstants.keyE);

                validateQRRequest.setDeviceId(deviceIdStr);
                validateQRRequest.setTokenId(tokenStr);
                validateQRRequest.setOsVersion(DeviceUtils.getOsVersion());
                validateQRRequest.setDeviceName(DeviceUtils.getDeviceModelName());
                validateQRRequest.setDevicePlatform("Android");
                // Shown before the call; every callback branch below hides it again.
                showProgress();
             ApiInterface apiInterface = ApiClient.getSmppClient("", "").create(ApiInterface.class);
                Call<ValidateQRResponse> call = apiInterface.validateQRService("https://portal.example/Digiauth/rest/Digiservices/validateQR", validateQRRequest);
                // enqueue runs the request off the main thread and delivers onResponse or
                // onFailure later; the surrounding try covers only the steps up to here.
                call.enqueue(new Callback<ValidateQRResponse>() {
                    @Override
                    public void onResponse(Call<ValidateQRResponse> call, Response<ValidateQRResponse> response) {


                        // Checked before the status code: a plain, unencrypted status of "E" with
                        // a non-empty URL and a message containing "update" means a forced update.
                        // The update dialog is shown and nothing else runs.
                        if(response.body() != null && response.body().getStatus().equalsIgnoreCase("E") && response.body().getUrl() != null && response.body().getUrl().length() > 0 && response.body().getMessage().contains("update") ){
                            showUpdateDialog(response.body().getMessage(), response.body().getUrl());
                            hideProgress();
                            return;
                        }

                        if (response.code() == 200) {
                            String status = "";
                            try {
                                // On other replies the status is encrypted; if decryption throws,
                                // status stays empty and the reply falls to the invalid-QR
                                // message.
                                status = decryptor.decrypt(response.body().getStatus(), AppConstants.keyD, AppConstants.keyE);
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            } catch (InvalidKeyException e) {
                                e.printStackTrace();
                            } catch (InvalidAlgorithmParameterException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (IllegalBlockSizeException e) {
                                e.printStackTrace();
                            } catch (BadPaddingException e) {
                                e.printStackTrace();
                            }

                            // Example: a status decrypting to "s" or "S" logs in, since the
                            // comparison ignores case.
                            if (status.equalsIgnoreCase("S")) {
                                hideProgress();
                                Toast toast = Toast.makeText(QRCameraActivity.this, "Logged in successfully!", Toast.LENGTH_SHORT);
                                toast.show();
                                CredentialStore credentialStore = new CredentialStore();
                                // Saves strings[1], the second field of the decrypted QR payload
                                // as it was before decryptPart, as the session id; this screen
                                // then finishes so Back does not return to it.
                                credentialStore.saveSessionId(QRCameraActivity.this,strings[1]);
                                Intent myIntent = new Intent(QRCameraActivity.this, MainActivity.class);
                                startActivity(myIntent);
                                QRCameraActivity.this.finish();
                            } else if (status.equalsIgnoreCase("E")) {
                                // An error status shows the server's own message, and OK closes
                                // the screen.
                                hideProgress();
                                showMessage(response.body().getMessage());
                                return;
                            } else {
                                hideProgress();
                                showMessage("Please scan a valid QR code");

                            }
                        } else if (response.code() == 305 || response.code() == 301) {
                            // 301 and 305 are both treated as unauthorized; any other non-200 code
                            // gets the generic retry message.
                            hideProgress();
                            showMessage("Unauthorized Access");

                        } else {
                            hideProgress();
                            showMessage("Something went wrong. Please try again!");

                        }
                    }

                    // Reached when no HTTP reply arrives, such as with no connection or a timeout.
                    @Override
                    public void onFailure(Call<ValidateQRResponse> call, Throwable t) {
                        Log.d("msg", "resp err");
                        hideProgress();
                        showMessage("Please check internet and try again");

                    }
                });
            } else {
                // Mismatched device: only a toast is shown and the screen stays open.
                Toast toast = Toast.makeText(this, "Unauthorized Access", Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
        } catch (Exception e) {
            Log.d("msg", "fin err");
            showMessage("Something went wrong");
        }

    }
}
