/*
 * Builds and shows one-button alerts from the alert_dialog layout. showAlert passes a null
 * callback to showAlertWithCallback. OK dismisses the alert first and then runs any callback
 * given.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;

import com.al.digiserv.R;

/**
 * One-button alerts (layout alert_dialog): an icon, the message and OK.
 */
public class AlertDialogs {

    /** Called when OK of an alert is pressed. */
    public interface OkCallback {
        void onConfirm();
    }

    public static void showAlert(Context context, String message, @DrawableRes int icon) {
        // A null callback means OK only closes the alert.
        showAlertWithCallback(context, message, icon, null);
    }

    /** As showAlert; OK closes the alert and then calls the callback. */
    @SuppressLint("InflateParams")
    public static void showAlertWithCallback(Context context, String message, @DrawableRes int icon, final OkCallback callback) {
        // Inflated without a parent; setView below attaches the layout to the dialog.
        View alertLayout = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((ImageView) alertLayout.findViewById(R.id.img_status)).setImageResource(icon);
        ((TextView) alertLayout.findViewById(R.id.textView_alertText)).setText(message);
        dialog.setView(alertLayout);
        // Touches outside do not close the alert. The back key still can, and then no callback
        // runs.
        dialog.setCanceledOnTouchOutside(false);
        alertLayout.findViewById(R.id.button_alert_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the alert is gone when the callback runs.
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        dialog.show();
    }
}
