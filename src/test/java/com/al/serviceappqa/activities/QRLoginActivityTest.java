/*
 * Tests the QR login screen and the camera screen it opens, along with the device id and the
 * privacy page. setUp sets ANDROID_ID to a fixed device, grants the camera permission and builds
 * the screen. scan taps the scan button, builds the recorded QRCameraActivity and feeds the text
 * to CodeScanner.current().decode. The login cases then check the toast, the next started
 * activity, the stored session and the alert dialog.
 */
package com.al.serviceappqa.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import com.al.digiserv.R;
import com.budiyev.android.codescanner.CodeScanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.common.AppConstants;
import app.network.CredentialStore;
import crypto.CryptoHelper;
import testsupport.StandIn;

/** The QR login screen, the scanner it opens, the device id and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class QRLoginActivityTest {
    /**
     * Set as ANDROID_ID in setUp and passed to issueQr, so the issued QR matches this device.
     */
    private static final String DEVICE = "9a1b2c3d4e5f6071";

    private Application app;
    private QRLoginActivity screen;

    @Before
    public void setUp() {
        // StandIn.server() is obtained before the screen is built. Its return value is not used
        // here.
        StandIn.server();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // The camera permission is granted before any screen is built, so the scan runs with it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        screen = Robolectric.buildActivity(QRLoginActivity.class).setup().get();
    }

    /**
     * A tap on one of the screen's buttons. Their ButterKnife listeners ignore taps until the
     * main looper has run once after a tap, as it does between a user's taps.
     */
    private void click(int id) {
        // After each tap the main looper is run until idle, so the next tap is not ignored.
        screen.findViewById(id).performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    /** "Scan QR", then the camera sees a code with this text. */
    private QRCameraActivity scan(String qr) {
        click(R.id.btn_scan_qr);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(QRCameraActivity.class.getName(), intent.getComponent().getClassName());
        QRCameraActivity camera = Robolectric.buildActivity(QRCameraActivity.class, intent).setup().get();
        // decode has to accept the text, or the test stops here.
        assertTrue(CodeScanner.current().decode(qr));
        return camera;
    }

    @Test
    public void aQrIssuedToThisDeviceLogsIn() {
        QRCameraActivity camera = scan(StandIn.server().issueQr(DEVICE));
        // The camera screen finishes once the login succeeds. After that the toast, the started
        // MainActivity and a non-empty stored session id are checked.
        StandIn.waitFor(camera::isFinishing);

        assertEquals("Logged in successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new CredentialStore().loadSessionId(camera).isEmpty());
    }

    @Test
    public void aQrOfAnotherDeviceIsUnauthorized() {
        // A QR issued for another device id. The refusal is read right after the decode, with no
        // wait.
        QRCameraActivity camera = scan(StandIn.server().issueQr("0000aaaa1111bbbb"));

        assertEquals("Unauthorized Access", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(camera).getNextStartedActivity());
    }

    @Test
    public void aQrTheServerDidNotIssueAsksForAValidOne() throws Exception {
        // Builds a QR text in the form "device,token": this device with a token the server never
        // issued, both encrypted with the app's two keys.
        CryptoHelper crypto = new CryptoHelper();
        String token = crypto.encrypt("never-issued", AppConstants.keyD, AppConstants.keyE);
        QRCameraActivity camera = scan(crypto.encrypt(DEVICE + "," + token, AppConstants.keyD, AppConstants.keyE));
        // Passes once the latest alert dialog is no longer the progress dialog. The message dialog
        // then replaces it.
        StandIn.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        assertEquals("Please scan a valid QR code", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(null, shadowOf(camera).getNextStartedActivity());
    }

    @Test
    public void theDeviceIdIsShownAndShared() {
        // Fetching shows the emulated ANDROID_ID.
        click(R.id.btn_fetch_dev_id);
        assertEquals(DEVICE, ((TextView) screen.findViewById(R.id.tv_dev_id)).getText().toString());

        // Sharing opens a chooser that wraps an ACTION_SEND intent whose text is the device id.
        click(R.id.iv_share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(DEVICE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void thePrivacyPolicyPageIsLoaded() {
        click(R.id.btnPrivacyPolicy);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The policy screen is built from the recorded intent. Its WebView's last loaded URL is
        // then compared with the policy page.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();

        WebView webView = policy.findViewById(R.id.webview);
        assertEquals("https://portal.example/OBDWeb/privacy_en.html", shadowOf(webView).getLastLoadedUrl());
    }
}
