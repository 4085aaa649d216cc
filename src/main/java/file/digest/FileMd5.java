package file.digest;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Computes the MD5 hash of a file.
 */
public final class FileMd5 {


    /**
     * Computes the MD5 hash of a file.
     *
     * @param file the file to digest.
     * @return the MD5 hash of a file in uppercase, or null if the digest or the file is unavailable.
     */
    public static String computeMd5(File file) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e("TL", "Exception while getting Digest", e);
            return null;
        }

        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Log.e("TL", "Exception while getting FileInputStream", e);
            return null;
        }

        byte[] buffer = new byte[8192];
        int numBytesRead;
        try {
            // Stops at -1 (end of file). An empty file hashes zero bytes and still returns 32 hex
            // digits.
            while ((numBytesRead = fis.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, numBytesRead);
            }
            // toString(16) drops leading zero digits, so "%32s" left-pads with spaces that are
            // then turned into '0'. A digest whose first byte is 0x0A gives 31 hex digits and
            // becomes "0A…".
            return String.format("%32s", new BigInteger(1, messageDigest.digest()).toString(16)).
                    replace(' ', '0').toUpperCase(Locale.US);

        } catch (IOException e) {
            // Read failures throw, unlike the setup failures above, which return null.
            throw new RuntimeException("Unable to process file for MD5", e);

        } finally {
            // Runs on every path once the stream is open. A close failure is only logged and does
            // not change the result.
            try {
                fis.close();
            } catch (IOException e) {
                Log.e("TL", "Exception on closing MD5 input stream " + e);
            }
        }
    }

}
