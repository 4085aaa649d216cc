package applockcore;

import android.text.TextUtils;

import app.security.lock.HashUtils;

/** Checks an entered PIN or pattern against the stored hash (made by {@link HashUtils#hash}). */
public final class PasswordHashUtils {
    private PasswordHashUtils() {
    }

    /** Whether the entry hashes to the stored hash; false when either is empty. */
    public static boolean checkHash(String input, String storedHash) {
        return !TextUtils.isEmpty(input) && !TextUtils.isEmpty(storedHash) && storedHash.equals(HashUtils.hash(input));
    }

    public static boolean verifyHash(String input, String storedHash) {
        return checkHash(input, storedHash);
    }
}
