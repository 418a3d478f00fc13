/*
 * Shows the splash layout, waits three seconds, then checks the device: a rooted device or enabled
 * USB debugging ends the activity behind an OK dialog, and otherwise camera permission must be
 * granted before the login check runs. The login check encrypts the Android ID and the stored
 * session token, posts them asynchronously, and routes the reply by body status or HTTP code to
 * MainActivity, the QR login screen, an update prompt or an error dialog. The progressDialog field
 * is shared by showLoginProgress and dismissLoginProgress. Permission results re-enter the same
 * checks through showLoginFlowOrPermissions.
 */
package com.al.serviceappqa.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.al.digiserv.R;
import com.al.serviceappqa.models.CheckLoginRequest;
import com.al.serviceappqa.models.CheckLoginResponse;
import com.al.serviceappqa.retrofit.ApiInterface;

import app.common.AppConstants;
import app.common.DateUtils;
import app.common.DeviceUtils;
import app.common.NetworkUtils;
import app.network.ApiClient;
import app.network.CredentialStore;

import security.RootDetector;
import crypto.CryptoHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends Activity {
	private ProgressDialog progressDialog;
	/**
	 * Request code 90 goes with this array in every requestPermissions call, and
	 * onRequestPermissionsResult matches on that code.
	 */
	String[] cameraPermissions = new String[] { Manifest.permission.CAMERA };

	/**
	 * It starts from the application context, hence FLAG_ACTIVITY_NEW_TASK. Any exception from
	 * parsing or launching is caught and shown as a toast, so the Update button cannot crash the
	 * splash.
	 */
	private void openUrl(String url) {
		try {
			if (isNetworkAvailable()) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				getApplicationContext().startActivity(i);
			}else{
				Toast.makeText(SplashScreenActivity.this, "Please check  your internect connectivity", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(SplashScreenActivity.this, "Error fetching Application URL", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The dialog cannot be cancelled, and OK finishes the activity, so every error ends the splash
	 * rather than retrying.
	 */
	private void showErrorDialog(String msg) {
		showOkDialog(msg, (dialog, which) -> finish());
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active; the null check makes that
		// case false.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	private boolean isAdbEnabled() {
		// The default of 0 makes a missing setting count as disabled; only the value 1 returns
		// true.
		return Settings.Global.getInt(getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
	}

	private void startLoginFlow() {
		// With no network the toast shows and the activity finishes before any request is made.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			DateUtils.showToast(this, "Please check your internet connection");
			finish();
			return;
		}
		CredentialStore store = new CredentialStore();
		checkLogin(store.loadSessionId(this), this);
	}

	/**
	 * It is reached when hasPermissions reports the camera missing. If a rationale is due, the
	 * request waits for OK on the rationale dialog. If the check reports the permission granted,
	 * the user is offered app settings instead, and Cancel finishes the activity.
	 */
	private void requestCameraPermission() {
		if (ContextCompat.checkSelfPermission(this, cameraPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
				showOkDialog(getResources().getString(R.string.access_phone_state),
						(dialog, which) -> ActivityCompat.requestPermissions(SplashScreenActivity.this, cameraPermissions, 90));
			} else {
				ActivityCompat.requestPermissions(this, cameraPermissions, 90);
			}
		} else {
			DeviceUtils.showConfirmationDialog(SplashScreenActivity.this,
					"Go to App settings and tap \"App permissions\" and enable permissions",
					"Open",
					"Cancel",
					(dialog, which) -> openAppSettings(),
					(dialog, which) -> finish());
		}
	}



	public void showTwoButtonDialog(String message, String positiveText, String negativeText,
			DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
		// Without setCancelable(false), Back could dismiss the dialog and leave the splash with
		// neither choice made.
		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setMessage(message)
				.setPositiveButton(positiveText, positiveListener)
				.setNegativeButton(negativeText, negativeListener)
				.setCancelable(false)
				.create();
		alertDialog.show();
	}

	public void showOkDialog(String message, DialogInterface.OnClickListener positiveListener) {
		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setMessage(message)
				.setPositiveButton(getResources().getString(R.string.okay), positiveListener)
				.setCancelable(false)
				.create();
		alertDialog.show();
	}

	public void showUpdateDialog(String message, String urlString) {
		showTwoButtonDialog(
				message,
				"Update",
				"Exit",
				(dialog, which) -> openUrl(urlString),
				(dialog, which) -> finish());
	}

	public void checkLogin(String tokenId, final Context context) {
		CheckLoginRequest obj = new CheckLoginRequest();
		// The progress dialog is shown before the request; each response branch that ends in a
		// dialog dismisses it first.
		showLoginProgress();
		String serviceUrl = "https://auth.example/Digiauth/rest/Digiservices/checkLogin";
		try {

			String deviceId = DeviceUtils.getAndroidId(context);

			CryptoHelper crypto = new CryptoHelper();

			// Both values go through the same encrypt call with the same key pair before being set
			// on the request.
			String encryptedDeviceId = crypto.encrypt(deviceId, AppConstants.keyD, AppConstants.keyE);

			String encryptedTokenId = crypto.encrypt(tokenId, AppConstants.keyD, AppConstants.keyE);

			obj.setDeviceId(encryptedDeviceId);

			obj.setTokenId(encryptedTokenId);

			Call<CheckLoginResponse> callService = ApiClient.getSmppClient("","").create(ApiInterface.class).checkLoginService(serviceUrl, obj);
			// enqueue returns at once; the outcome arrives in onResponse or onFailure, and only
			// encryption or setup exceptions reach the catch below.
			callService.enqueue(new Callback<CheckLoginResponse>() {

				@Override
				public void onResponse(Call<CheckLoginResponse> call, Response<CheckLoginResponse> response) {
					if (response.body() != null) {
						// With a body, "S" opens MainActivity. "E" with a non-empty URL and a
						// message containing "update" offers an update. Any other status shows an
						// error dialog and returns without finishing.
						if (response.body().getStatus().equalsIgnoreCase("S")) {
							Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
							startActivity(intent);
						}
						else {
							if(response.body().getStatus().equalsIgnoreCase("E")) {
								if(response.body().getUrl()!=null && response.body().getUrl().length()>0) {
									if (response.body().getMessage().contains("update")) {
										showUpdateDialog(response.body().getMessage(), response.body().getUrl());
										dismissLoginProgress();
										return;
									}
								}
							}
							dismissLoginProgress();
							showErrorDialog("Something went wrong");
							return;
						}
					} else if (response.code() == 306) {
						// With no body, HTTP 306 counts as an active session and goes to
						// MainActivity, like status "S".
						dismissLoginProgress();
						Toast.makeText(SplashScreenActivity.this, "Active session detected", Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
						startActivity(intent);
					} else if (response.code() == 307) {
						dismissLoginProgress();
						showErrorDialog("Please try again!!!");
						return;
					} else if (response.code() == 301 || response.code() == 305) {
						dismissLoginProgress();
						// For 301 or 305 the stored session id is overwritten before the QR login
						// screen opens, so the old token is not sent again.
						CredentialStore store = new CredentialStore();
						store.saveSessionId(SplashScreenActivity.this, "");
						openActivity(SplashScreenActivity.this,QRLoginActivity.class);
						Toast.makeText(SplashScreenActivity.this, "Session Expired", Toast.LENGTH_SHORT).show();
					} else {
						dismissLoginProgress();
						showErrorDialog("Something went wrong");
						return;
					}
					// Only the branches that navigate reach this line (status "S", 306, 301/305).
					// Every error branch returns earlier, so its dialog's OK does the finishing.
					finish();
				}

				@Override
				public void onFailure(Call<CheckLoginResponse> call, Throwable t) {

					// A transport failure, such as no connection or a timeout, dismisses the
					// progress dialog and shows a dialog that finishes on OK.
					dismissLoginProgress();

					showErrorDialog("Please check internet and try again");
				}
			});
		} catch (Exception e) {
			Log.d("msg",e.getMessage());
			showErrorDialog("Something went wrong");
		}
	}

	public boolean hasPermissions(String... permissions) {
		// A null or empty argument returns true. Otherwise the first permission not granted
		// returns false; for example, {CAMERA} denied gives false.
		if (permissions != null) {
			for (String permission : permissions) {
				if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}

	public void dismissLoginProgress() {
		// With no dialog, or one already hidden, nothing happens, so branches may call this
		// freely.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		setContentView(R.layout.activity_splash_screen_new);
		DeviceUtils.enableTls12(this);
		// The Handler posts to the main thread, so the checks and dialogs below run on the UI
		// thread 3000 ms after creation.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Backing out of the splash ends it before the delay is over; nothing more is shown.
				if (isFinishing()) {
					return;
				}

				// Root is checked before ADB. Permissions and login are reached only when both
				// checks pass.
				if (RootDetector.isRooted()) {
					showOkDialog(getString(R.string.root_message), (dialog, which) -> finish());
				} else if (isAdbEnabled()) {
					showOkDialog(getString(R.string.usb_message), (dialog, which) -> finish());
				}else {
					showLoginFlowOrPermissions();
				}
			}
		},3000);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 90) {
			// An interrupted request gives empty grantResults, which is treated as a denial. A
			// grant is checked again through hasPermissions before login continues.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (!hasPermissions(cameraPermissions)) {
					requestCameraPermission();
				} else {
					showLoginFlowOrPermissions();
				}
			} else {
				showErrorDialog("Permission denied, please grant Camera permission to continue.");
			}
		}
	}

	public void openAppSettings() {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The URI names the package whose details screen opens.
		Uri uri = Uri.parse("package:com.al.digiserv");
		intent.setData(uri);
		startActivityForResult(intent, 995);
	}

	public void openActivity(Context context, Class<?> ac) {
		Intent intent = new Intent();
		intent.setClass(context, ac);
		startActivity(intent);
	}

	protected void showLoginFlowOrPermissions() {
		if (!hasPermissions(cameraPermissions)) {
			requestCameraPermission();
		} else {
			startLoginFlow();
		}
	}

	public void showLoginProgress() {
		// Any earlier dialog is dismissed before the field is replaced, so none is left showing
		// with no reference to cancel it.
		dismissLoginProgress();
		progressDialog = DeviceUtils.createProgressDialog(this);
	}
}
