/*
 * Checks that a Base64 signature matches the signed data under an RSA public key given as Base64
 * X.509 bytes, using SHA1withRSA. Empty inputs, an undecodable signature and a key or signature
 * exception all yield false. A bad key spec is raised as IOException, and a missing algorithm as
 * RuntimeException.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Base64;

import app.core.ThLogger;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class SignatureVerifier {
    public static final ThLogger LOG = new ThLogger("Security");

    public static boolean verify(String publicKey, String signedData, String signature) throws IOException {
        // Any empty or null argument returns false before decoding; TextUtils.isEmpty treats null
        // as empty.
        if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(publicKey) && !TextUtils.isEmpty(signature)) {
            PublicKey key;
            try {
                byte[] decodedKey = Base64.decode(publicKey, Base64.DEFAULT);
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                key = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            } catch (InvalidKeySpecException e) {
                String message = "Invalid key specification: " + e;
                throw new IOException(message);
            }

            ThLogger log = LOG;
            boolean result;
            byte[] signatureBytes;
            try {
                // A signature that is not valid Base64 makes Base64.decode throw
                // IllegalArgumentException, which counts as a failed check.
                signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                return false;
            }

            try {
                Signature verifier = Signature.getInstance("SHA1withRSA");
                verifier.initVerify(key);
                // getBytes uses the platform default charset, which on Android is UTF-8.
                verifier.update(signedData.getBytes());
                result = verifier.verify(signatureBytes);
                return result;
            } catch (NoSuchAlgorithmException e) {
                log.error(null, e);
                throw new RuntimeException(e);
            } catch (InvalidKeyException e) {
                // Key and signature exceptions are logged and fall through to the false result
                // after the try.
                log.error((String) null, e);
            } catch (SignatureException e) {
                log.error((String) null, e);
            }

            result = false;
            return result;
        } else {
            return false;
        }
    }
}
