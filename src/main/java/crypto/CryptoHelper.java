package crypto;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding over UTF-8 text; cipher text is Base64. The key and the IV are passed as
 * 16-character strings (AppConstants).
 */
public class CryptoHelper {
    private final Cipher cipher;

    public CryptoHelper() throws NoSuchAlgorithmException, NoSuchPaddingException {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    public String encrypt(String plain, String key, String iv) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidAlgorithmParameterException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException {
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), ivSpec(iv));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Text that is not Base64 fails with IllegalArgumentException, a wrong key or IV with
     * BadPaddingException.
     */
    public String decrypt(String encrypted, String key, String iv) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidAlgorithmParameterException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException {
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key), ivSpec(iv));
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    /**
     * One field of an already decrypted payload: a field that is itself cipher text under this
     * key is decrypted, a plain one (such as the device id of a QR code) comes back as it is.
     */
    public String decryptPart(String part, String key, String iv) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidAlgorithmParameterException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException {
        try {
            return decrypt(part, key, iv);
        } catch (IllegalArgumentException | IllegalBlockSizeException | BadPaddingException e) {
            return part;
        }
    }

    private static SecretKeySpec keySpec(String key) {
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    private static IvParameterSpec ivSpec(String iv) {
        return new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
    }
}
