/*
 * Checks that the credential store keeps the session id in its shared preferences in a form other
 * than plain text, yet returns it as saved. It also checks that the user name and password come
 * back unchanged. Each call uses a fresh instance, so the values are not held by any one object.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CredentialStoreTest {
    @Test
    public void keepsTheSessionIdEncryptedAndGivesItBackDecrypted() {
        Context context = RuntimeEnvironment.getApplication();
        new CredentialStore().saveSessionId(context, "token-42");

        String stored = context.getSharedPreferences("Credentials", Context.MODE_PRIVATE).getString("sessionid", "");
        assertNotEquals("token-42", stored);
        assertEquals("token-42", new CredentialStore().loadSessionId(context));
    }

    @Test
    public void givesTheSavedCredentialsBackDecrypted() {
        Context context = RuntimeEnvironment.getApplication();
        new CredentialStore().saveCredentials(context, "WSUSER", "Service@24");

        assertEquals("WSUSER", new CredentialStore().getUsername());
        assertEquals("Service@24", new CredentialStore().getPassword());
    }
}
