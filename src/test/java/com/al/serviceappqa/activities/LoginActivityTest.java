/*
 * Tests the PIN login screen against a user that StandIn.server() has registered for one device
 * id. setUp registers the user with PIN 1357, sets the platform's ANDROID_ID to that device and
 * builds the screen. enter taps the keypad digit by digit. The tests check that the right PIN
 * opens MainActivity, that a wrong one shows the server's message and clears the entry, and what
 * the forgot-PIN toast says.
 */
package com.al.serviceappqa.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;
import android.widget.EditText;

import com.al.digiserv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** PIN login of a device the stand-in has registered. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Used both in the server registration and as the emulated ANDROID_ID, so the two always
     * match.
     */
    private static final String DEVICE = "3c2b1a0f9e8d7c6b";
    /**
     * Key ids indexed by digit, so KEYS[3] is the key for 3.
     */
    private static final int[] KEYS = {R.id.tv_num0, R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_num4,
            R.id.tv_num5, R.id.tv_num6, R.id.tv_num7, R.id.tv_num8, R.id.tv_num9};

    private LoginActivity screen;

    @Before
    public void setUp() {
        // The last argument, 1357, is the PIN the success test enters.
        StandIn.server().registerUser(StandIn.server().gatewayUser(), "PD0815", DEVICE, "1357");
        Application app = RuntimeEnvironment.getApplication();
        // The device id is set before the screen is built, so the screen starts with this id in
        // place.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void enter(String pin) {
        for (char digit : pin.toCharArray()) {
            // digit - '0' turns '0' to '9' into 0 to 9. Any other character would index outside
            // KEYS.
            screen.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    @Test
    public void theRightPinOpensTheWorkshop() {
        enter("1357");
        // The screen finishes after a successful login, so finishing marks the end of the server
        // round trip.
        StandIn.waitFor(screen::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPinShowsWhereTheServerSentIt() {
        screen.findViewById(R.id.forgotPin).performClick();
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);

        // Only the end of the message is fixed. It shows the registered number masked down to its
        // last four digits.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("has been sent to the registered mobile number ******2345"));
    }

    @Test
    public void aWrongPinShowsTheServersMessage() {
        // This differs from the registered PIN only in its last digit.
        enter("1358");
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Invalid PIN", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        // After the refusal the fourth PIN field is empty again, ready for a new entry.
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_p4)).getText().toString());
    }
}
