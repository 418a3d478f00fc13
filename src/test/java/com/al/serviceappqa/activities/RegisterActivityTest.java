/*
 * Drives RegisterActivity's form in Robolectric against the StandIn server. Each test fills the
 * gateway user and password, a dealer code and both PIN boxes, taps sign up, then checks what the
 * server stored and which screen or message followed. setUp must run first, because it points the
 * app at the server and gives the device an id before the activity is built. A good form should
 * store the PIN and start LoginActivity, a wrong password should show the server's rejection in a
 * snackbar, and mismatched PINs should stop before anything is registered.
 */
package com.al.serviceappqa.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.square_edittext.PinEntryView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testsupport.StandIn;

/**
 * Registering the device. No screen of the app opens RegisterActivity, so the test starts it
 * directly.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * Built again in setUp for each test; fill and the assertions read its views.
     */
    private RegisterActivity screen;

    @Before
    public void setUp() {
        // Called for its side effect: it starts the shared server once and sets it as the app's
        // server, which has to happen before the activity is built.
        StandIn.server();
        Application app = RuntimeEnvironment.getApplication();
        // Gives the device a fixed Android id before the activity is built, so every read of
        // ANDROID_ID during registration returns this value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "7e6d5c4b3a291807");
        screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /**
     * Uses the server's own gateway password, the case where the credentials are accepted.
     */
    private void fill(String dealerCode, String pin, String confirmPin) {
        fill(StandIn.server().gatewayPassword(), dealerCode, pin, confirmPin);
    }

    /**
     * The username always comes from the server; only the password, dealer code and PINs vary
     * between tests. The sign_up tap comes last, after every field is set.
     */
    private void fill(String password, String dealerCode, String pin, String confirmPin) {
        ((EditText) screen.findViewById(R.id.username)).setText(StandIn.server().gatewayUser());
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        ((EditText) screen.findViewById(R.id.mobile_number)).setText(dealerCode);
        type(screen.findViewById(R.id.enter_pin), pin);
        type(screen.findViewById(R.id.confirm_enter_pin), confirmPin);
        screen.findViewById(R.id.sign_up).performClick();
    }

    /**
     * PinEntryView holds one EditText per digit, so character i goes into child i; "2468" puts
     * "2", "4", "6", "8" into children 0 to 3. The pin must not be longer than the number of
     * children.
     */
    private static void type(PinEntryView pinView, String pin) {
        for (int i = 0; i < pin.length(); i++) {
            ((EditText) pinView.getChildAt(i)).setText(pin.substring(i, i + 1));
        }
    }

    @Test
    public void aGoodFormRegistersAndOpensPinLogin() {
        fill("RD4711", "2468", "2468");
        // The test treats the activity finishing as the end of a good registration; waitFor idles
        // the main looper until then and fails after 15 seconds.
        StandIn.waitFor(screen::isFinishing);

        // The server keeps the PIN under the dealer code it was registered with. Each test uses
        // its own code because the server lives across tests.
        assertEquals("2468", StandIn.server().registeredPin("RD4711"));
        // getNextStartedActivity returns the first intent the activity started, so LoginActivity
        // has to be the first screen it opened.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRejectedRegistrationShowsTheServersMessage() {
        fill("wrong1", "RD4713", "2468", "2468");
        // The snackbar's text view exists only once a snackbar is shown, so its appearance marks
        // the server's reply as handled.
        StandIn.waitFor(() -> screen.findViewById(R.id.snackbar_text) != null);

        assertEquals("Invalid user name or password", ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void mismatchedPinsSayPinNotMatched() {
        fill("RD4712", "2468", "1357");
        // A single idle is enough here, since the mismatch is expected to be caught on the main
        // thread without a server round trip.
        ShadowLooper.shadowMainLooper().idle();

        assertEquals("Pin not matched", ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString());
        // The mismatched form must not have registered anything under its dealer code.
        assertEquals(null, StandIn.server().registeredPin("RD4712"));
    }
}
