package startup;

import android.content.Context;

/**
 * Called from ExpressServiceApp.attachBaseContext, before any other code of the app runs.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    /**
     * Nothing needs setting up this early: with minSdkVersion 26 the platform loads every dex file
     * of the app itself, so no MultiDex install is needed here.
     */
    public static void attach(Context context) {
    }
}
