/*
 * Tests SplashScreenActivity's startup checks and where it sends the user next. setUp gives the
 * device a fixed Android id and grants the camera, so each test changes only the condition it
 * checks: a stored session, an error reply, USB debugging turned on, a refused camera, or backing
 * out early. splash() builds the activity and moves the main looper's clock three seconds ahead so
 * the delayed work runs. Tests then wait on the activity finishing or on a dialog, and then read
 * the next started activity or tap the dialog's OK button.
 */
package com.al.serviceappqa.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.al.digiserv.R;

import java.net.InetAddress;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiClient;
import app.network.CredentialStore;
import crypto.CryptoHelper;
import app.common.AppConstants;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import testsupport.StandIn;

/** The splash screen's gates and the session check that picks the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    /**
     * Put into secure settings and also given to the server when it issues the QR, so the session
     * it holds belongs to this device.
     */
    private static final String DEVICE = "5a1a5e0000000001";

    private Application app;

    @Before
    public void setUp() {
        StandIn.server();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // Granted in every test so the camera gate passes, unless a test denies it again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Starts the splash screen and lets its 3 seconds pass. */
    private SplashScreenActivity splash() {
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // idleFor advances the paused main looper's clock and runs whatever was posted with a
        // delay of up to three seconds, without any real waiting.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
        return activity;
    }

    @Test
    public void aValidSessionOpensTheWorkshop() throws Exception {
        // The session id a QR login stores: the second field of the decrypted QR text.
        String qr = StandIn.server().issueQr(DEVICE);
        // Splitting the decrypted text on commas and taking index 1 gives the session id; for text
        // "a,b,c" that would be "b".
        String session = new CryptoHelper().decrypt(qr, AppConstants.keyD, AppConstants.keyE).split(",")[1];
        // Stored before the splash starts, so its session check finds it.
        new CredentialStore().saveSessionId(app, session);

        SplashScreenActivity activity = splash();
        StandIn.waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        // A known session goes straight to MainActivity, skipping the QR login.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnknownSessionGoesToQrLoginSayingSessionExpired() {
        // Saves an id that the server never issued, replacing any id saved earlier.
        new CredentialStore().saveSessionId(app, "");

        SplashScreenActivity activity = splash();
        StandIn.waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Session Expired", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSessionCheckAnsweredWithAnErrorEndsTheWaitWithADialog() throws Exception {
        MockWebServer server = new MockWebServer();
        // This separate server answers the session check with status E; setting the server
        // property sends the app's calls to it instead of the StandIn server.
        server.enqueue(new MockResponse().setBody("{\"Status\":\"E\",\"Message\":\"Device not registered\"}"));
        // Port 0 binds a free port on the loopback address; url("/") then gives the base address
        // with that port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(ApiClient.SERVER_SETTING, server.url("/").toString());
        try {
            SplashScreenActivity activity = splash();
            // The wait ends once the latest dialog is no longer a ProgressDialog; the next lines
            // expect it to be the error dialog.
            StandIn.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog shows a fixed text rather than the Message field the server sent.
            assertEquals("Something went wrong", shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.shadowMainLooper().idle();
            assertTrue(activity.isFinishing());
        } finally {
            // StandIn.server() sets the property back to the shared server's url, so later tests
            // don't call the shut-down server; being in finally, it also runs when an assert
            // fails.
            StandIn.server(); // the stand-in is the app's server again
            server.shutdown();
        }
    }

    @Test
    public void backingOutBeforeTheDelayShowsNothingMore() {
        // With ADB enabled, the USB dialog would appear after the delay, so its absence shows that
        // the back press stopped the delayed work.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();

        splash.get().onBackPressed();
        // The activity is taken all the way to destroyed before the clock moves on, so anything
        // still posted would run against a destroyed screen.
        splash.pause().stop().destroy();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void adbEnabledStopsTheAppAfterOk() {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);

        SplashScreenActivity activity = splash();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With ADB_ENABLED set to 1, the splash shows the USB message and does not go on to
        // another screen.
        assertEquals(app.getString(R.string.usb_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertTrue(activity.isFinishing());
        // After OK the app finishes without opening any other screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusingTheCameraStopsTheAppAfterOk() {
        // Takes back the camera grant made in setUp, so the splash has to ask for it.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);

        SplashScreenActivity activity = splash();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records permission requests but never answers them, so the test calls the
        // result callback itself, passing request code 90 and a denial.
        activity.onRequestPermissionsResult(90, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission denied, please grant Camera permission to continue.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertTrue(activity.isFinishing());
    }
}
