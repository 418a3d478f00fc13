/*
 * Stores username, password and session id in the private "Credentials" preferences file, each
 * encrypted with CryptoHelper using the key and IV from AppConstants, and decrypts them on read.
 * The static handle is assigned only by saveCredentials, loadSessionId and saveSessionId. Until
 * one of those has run in the process, getPassword and getUsername return null. Crypto exceptions
 * are printed and swallowed: a failed save writes nothing and a failed read returns an empty
 * string.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.common.AppConstants;
import crypto.CryptoHelper;

public class CredentialStore {
    /**
     * Static, so a handle obtained through one instance serves reads made through any other
     * instance.
     */
    public static SharedPreferences prefs;

    public String getPassword() {
        if (prefs != null) {
            try {
                CryptoHelper decryptor = new CryptoHelper();
                // A decryption exception falls through to return "" below, so callers cannot tell
                // a failed read from a stored empty password. Null means the handle was never set.
                return decryptor.decrypt(prefs.getString("password", ""),
                        AppConstants.encryptionKey, AppConstants.encryptionIv);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
                e.printStackTrace();
            }
            return "";
        } else {
            return null;
        }

    }

    public void saveCredentials(Context context, String username, String password) {
        try {
            // Assigning the static handle here is what makes later getUsername and getPassword
            // calls work.
            prefs = context.getSharedPreferences("Credentials", Context.MODE_PRIVATE);
            CryptoHelper encryptor = new CryptoHelper();

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("username", encryptor.encrypt(username, AppConstants.encryptionKey, AppConstants.encryptionIv));
            editor.putString("password", encryptor.encrypt(password, AppConstants.encryptionKey, AppConstants.encryptionIv));
            // The in-memory preferences update right away and the disk write is asynchronous, so a
            // read that follows sees the new values.
            editor.apply();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }

    }

    public String getUsername() {
        String decryptedString = "";
        if (prefs != null) {
            try {
                CryptoHelper decryptor = new CryptoHelper();
                decryptedString = decryptor.decrypt(prefs.getString("username", ""),
                        AppConstants.encryptionKey, AppConstants.encryptionIv);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
                e.printStackTrace();
            }
            return decryptedString;
        } else {
            return null;
        }
    }

    public String loadSessionId(Context context) {
        String decryptedString = "";
        // Unlike getUsername and getPassword, this assigns the handle itself, so it works on a
        // fresh start before anything has been saved.
        prefs = context.getSharedPreferences("Credentials", Context.MODE_PRIVATE);
        if (prefs != null) {
            try {
                CryptoHelper decryptor = new CryptoHelper();
                decryptedString = decryptor.decrypt(prefs.getString("sessionid", ""),
                        AppConstants.encryptionKey, AppConstants.encryptionIv);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
                e.printStackTrace();
            }
            return decryptedString;
        } else {
            return null;
        }
    }

    public void saveSessionId(Context context, String sessionId) {
        try {
            prefs = context.getSharedPreferences("Credentials", Context.MODE_PRIVATE);
            CryptoHelper encryptor = new CryptoHelper();

            SharedPreferences.Editor editor = prefs.edit();
            // Uses the same "sessionid" key that loadSessionId reads. Username and password
            // entries are left untouched.
            editor.putString("sessionid", encryptor.encrypt(sessionId, AppConstants.encryptionKey, AppConstants.encryptionIv));
            editor.apply();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }

    }
}
