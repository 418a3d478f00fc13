package services;

import android.content.Context;

/**
 * Process-wide holder of the app's background services, reached through
 * ExpressServiceApp.initServices(). The app declares no background service, so start() has
 * nothing to launch.
 */
public final class AppServices {

    private static AppServices instance;

    private Context appContext;

    private AppServices() {
    }

    public static synchronized AppServices getInstance() {
        if (instance == null) {
            instance = new AppServices();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public void start() {
    }
}
