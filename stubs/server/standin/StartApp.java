/*
 * Start command of the app (not a test: `mvn test` skips it, its name does not end in Test). It
 * runs the app in Robolectric, its host here, against the stand-in server: starts StandInServer
 * and points the app's server setting digiserv.server at it, grants the camera as the user would,
 * launches the manifest's launcher activity with the Application, lets the 3-second splash and
 * the server replies run, follows every screen that opens, and prints the screen shown last: its
 * activity class, its visible texts, an open dialog and the latest toast.
 *
 *     mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** How long a screen may stay quiet (no new screen, not finishing) before it counts as the one shown. */
    private static final long QUIET_MS = 3000;

    @Test
    public void start() {
        StandInServer server = StandInServer.start(0);
        System.setProperty(ApiClient.SERVER_SETTING, server.url());
        Application app = RuntimeEnvironment.getApplication();
        if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            // A device always has one; Robolectric's settings start without it.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> path = new ArrayList<>();
        Activity screen = null;
        while (intent != null) {
            screen = open(intent);
            path.add(screen.getClass().getSimpleName());
            intent = settle(screen);
        }

        StringBuilder out = new StringBuilder("\n==== DigiServ started against the stand-in server " + server.url() + "\n");
        out.append("Screens: ").append(String.join(" -> ", path)).append('\n');
        out.append("Screen shown: ").append(screen.getClass().getName()).append('\n');
        List<String> texts = new ArrayList<>();
        visibleTexts(screen.getWindow().getDecorView(), texts);
        for (String text : texts) {
            out.append("  text: ").append(text).append('\n');
        }
        if (dialogShowing()) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            List<String> dialogTexts = new ArrayList<>();
            visibleTexts(dialog.getWindow().getDecorView(), dialogTexts);
            out.append("Dialog: ").append(String.join(" | ", dialogTexts)).append('\n');
        }
        out.append("Latest toast: ").append(ShadowToast.getTextOfLatestToast()).append("\n====\n");
        System.out.println(out);
        server.stop();
    }

    private static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the screen's delayed work (the splash's 3 seconds) and its server replies run. Returns
     * the next screen it starts, or null once it stays quiet or finishes without one.
     */
    private static Intent settle(Activity screen) {
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < QUIET_MS) {
            ShadowLooper.shadowMainLooper().idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            if (screen.isFinishing() && !dialogShowing()) {
                return null;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    private static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static void visibleTexts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), out);
            }
        }
    }
}
