package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.al.digiserv.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.dialogs.LoadingDialog;

/**
 * Device identity, the shared loading dialog, time/date display conversions, screenshot blocking
 * and a confirmation dialog.
 */
public class DeviceUtils {

    /** The one loading dialog of the app; showCustomProgressDialog replaces it. */
    public static Dialog loadingDialog;
    /** The same dialog as loadingDialog, under the name the mail and validation calls use. */
    public static Dialog progressDialog;

    /**
     * Shows a new non-cancelable loading dialog (layout custom_progressdialogue) with the given
     * caption and keeps it in loadingDialog.
     */
    public static void showCustomProgressDialog(Context context, @StringRes int messageId) {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setContentView(R.layout.custom_progressdialogue);
        ((TextView) loadingDialog.findViewById(R.id.dialogMessage)).setText(messageId);
        loadingDialog.setCancelable(false);
        progressDialog = loadingDialog;
        loadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** Shows and returns a non-cancelable spinner with the loading caption. */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void showConfirmationDialog(Context context, String message, String positiveText, String negativeText,
                                              DialogInterface.OnClickListener positiveListener,
                                              DialogInterface.OnClickListener negativeListener) {
        DateUtils.showTwoButtonAlert(context, null, message, positiveText, negativeText, positiveListener, negativeListener);
    }

    /** "h:mm a" (for example "3:05 PM") to "HHmm" ("1505"); text in another form comes back as it is. */
    public static String convert12HourToHHmm(String time) {
        return reformat(time, "h:mm a", "HHmm", Locale.US);
    }

    /** "HH:mm" ("15:05") to "h:mm a" ("3:05 PM"); text in another form comes back as it is. */
    public static String convertHHmmTo12Hour(String time) {
        return reformat(time, "HH:mm", "h:mm a");
    }

    /** A shown "h:mm a" time in the "HHmm" form the server takes. */
    public static String formatTime(String time) {
        return convert12HourToHHmm(time);
    }

    /** Server date "yyyyMMdd" to the shown "dd-MM-yyyy"; text in another form comes back as it is. */
    public static String formatCompactToDisplayDate(String date) {
        return reformat(date, "yyyyMMdd", "dd-MM-yyyy");
    }

    /**
     * value read with pattern from and written with pattern to, both in the device's language (as
     * the pickers and screens write shown dates and times); null or unreadable text is returned
     * unchanged.
     */
    static String reformat(String value, String from, String to) {
        return reformat(value, from, to, Locale.getDefault());
    }

    /** As above, but written in outLocale: Locale.US for the forms the server takes (ASCII digits). */
    static String reformat(String value, String from, String to, Locale outLocale) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat in = new SimpleDateFormat(from);
        in.setLenient(false);
        try {
            return new SimpleDateFormat(to, outLocale).format(in.parse(value));
        } catch (ParseException e) {
            return value;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    /** "Tablet" on a large or extra-large screen, else "Mobile". */
    public static String getDeviceType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "Tablet" : "Mobile";
    }

    public static String getDeviceModelName() {
        return Build.BRAND + "-" + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static void disableScreenshots(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * TLS 1.2 is enabled by default on every supported SDK (26 and up), so there is nothing to
     * switch on here.
     */
    public static void enableTls12(Context context) {
    }
}
