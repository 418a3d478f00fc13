package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.al.serviceappqa.activities.ExpressServiceApp;

/**
 * Keeps ExpressServiceApp.isOnline up to date on every connectivity change.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ExpressServiceApp.isOnline = NetworkUtils.isNetworkAvailable(context);
    }
}
