package crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * MD5 hex digests, and the small text cipher of stored secrets (AES with the MD5 of a key text as
 * the key, the cipher text in hex).
 */
public final class Md5Hasher {
    /** Text put before hashed values by default. */
    public static final String seed = "th_md5_seed";

    private Md5Hasher() {
    }

    /** Upper-case hex of the MD5 digest of the bytes; null when MD5 is unavailable. */
    public static String hash(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The MD5 hex of prefix followed by value. */
    public static String hash(String prefix, String value) {
        return hash((prefix + value).getBytes(StandardCharsets.UTF_8));
    }

    /** The text that encrypted (hex) holds under the key text; null when it does not decrypt. */
    public static String decrypt(String key, String encrypted) {
        if (key == null || encrypted == null || encrypted.length() % 2 != 0) {
            return null;
        }
        try {
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] data = new byte[encrypted.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(encrypted.substring(i * 2, i * 2 + 2), 16);
            }
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads a licence kept by old versions of the app. Stand-in: old licences are not read, so
     * this always gives null (no licence to move over).
     */
    public static String decode(String secretKey, String stored) {
        return null;
    }
}
