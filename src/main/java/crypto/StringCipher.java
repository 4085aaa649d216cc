package crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The text cipher of stored secrets (the security answer): AES with the MD5 of a key text as the
 * key, the cipher text in hex; the same scheme that {@link Md5Hasher#decrypt} reads.
 */
public final class StringCipher {
    private StringCipher() {
    }

    /** Hex cipher text of the text under the key text; null when it cannot be encrypted. */
    public static String encrypt(String key, String text) {
        if (key == null || text == null) {
            return null;
        }
        try {
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] data = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(data.length * 2);
            for (byte b : data) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The text that encrypted holds under the key text; null when it does not decrypt. */
    public static String decrypt(String key, String encrypted) {
        return Md5Hasher.decrypt(key, encrypted);
    }
}
