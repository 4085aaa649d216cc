/*
 * Holds the state of a fingerprint check: a key store, key generator and cipher, a listening flag,
 * the result callback, and the handle that ties an auth listener back to this object.
 */
package app.fingerprint;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import app.core.ThLogger;

public final class BuiltInFingerprint {
    public static final ThLogger LOG = new ThLogger("BuiltInFingerprint");

    public app.fingerprint2.FingerprintHelper callback;
    public KeyStore keyStore;
    public KeyGenerator keyGenerator;
    public Cipher cipher;
    public app.compat.CancellationHandle cryptoHelper;

    public boolean listening;
    public FingerprintCallback authCallback;

    public FingerprintHandle handle;
}
