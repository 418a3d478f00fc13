package testsupport;

import static org.junit.Assert.fail;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import app.network.ApiClient;
import standin.StandInServer;

/**
 * The stand-in server, started once for all tests and set as the app's server, and a wait for the
 * app's background work (service tasks, Retrofit calls) to reach the main thread.
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
        }
        // Each Robolectric sandbox (another graphics mode, SDK...) has its own server; the setting
        // is the JVM's, so it follows the sandbox that asks.
        System.setProperty(ApiClient.SERVER_SETTING, server.url());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 15 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            ShadowLooper.shadowMainLooper().idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.shadowMainLooper().idle();
    }
}
