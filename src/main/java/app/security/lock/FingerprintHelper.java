/*
 * Runs a fingerprint scan tied to a cipher key in the Android keystore, through one process-wide
 * instance. The constructor builds a BuiltInFingerprint state holding a compat helper bound to the
 * application context. isFingerprintAvailable checks for hardware and enrolled prints.
 * authenticate makes a fresh key and cipher and passes them to the compat helper with a
 * cancellation handle and a result handle. cancel stops the pending scan. authenticate stores the
 * caller's callback, cancellation handle and result handle in the shared state, and cancel clears
 * them again.
 */
package app.security.lock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;

import app.compat.CancellationHandle;
import app.core.ThLogger;
import app.fingerprint.FingerprintCallback;
import app.fingerprint.FingerprintHandle;
import app.fingerprint.BuiltInFingerprint;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public final class FingerprintHelper
{
    /**
     * Only the application context is kept, so the static field holds no Activity. volatile lets
     * the double-checked lock in getInstance publish a fully built object.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static volatile FingerprintHelper instance;
    public final Context context;
    public final BuiltInFingerprint state;

    public FingerprintHelper(Context ctx)
    {
        context = ctx.getApplicationContext();
        Context applicationContext = ctx.getApplicationContext();
        BuiltInFingerprint fingerprintState = new BuiltInFingerprint();
        fingerprintState.listening = false;
        fingerprintState.callback = new app.fingerprint2.FingerprintHelper(applicationContext.getApplicationContext());
        state = fingerprintState;
    }

    /**
     * The lock is taken only while instance is null, and the second check stops two threads that
     * both saw null from each building one. Once an instance exists, ctx is ignored.
     */
    public static FingerprintHelper getInstance(Context ctx)
    {
        if (instance == null)
        {
            synchronized (FingerprintHelper.class)
            {
                if (instance == null)
                {
                    instance = new FingerprintHelper(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * True only when a manager exists, hardware is detected and at least one print is enrolled. An
     * exception from the hardware check gives false, but the enrollment lookup below runs outside
     * the try.
     */
    public final boolean isFingerprintAvailable()
    {
        BuiltInFingerprint fingerprintState = state;
        try
        {
            FingerprintManager manager = app.fingerprint2.FingerprintHelper.getFingerprintManager(fingerprintState.callback.context);
            if (manager == null)
            {
                return false;
            }
            if (!manager.isHardwareDetected())
            {
                return false;
            }
        }
        catch (Exception exception)
        {
            BuiltInFingerprint.LOG.error(null, exception);
            return false;
        }
        FingerprintManager manager = app.fingerprint2.FingerprintHelper.getFingerprintManager(fingerprintState.callback.context);
        return manager != null && manager.hasEnrolledFingerprints();
    }

    public final void authenticate(FingerprintCallback callback)
    {
        ThLogger log = BuiltInFingerprint.LOG;
        BuiltInFingerprint fingerprintState = state;
        // Stored first so the unavailable path at the end can report through it.
        fingerprintState.authCallback = callback;
        app.fingerprint2.FingerprintHelper compat = fingerprintState.callback;
        FingerprintManager manager = app.fingerprint2.FingerprintHelper.getFingerprintManager(compat.context);
        if (manager != null && manager.isHardwareDetected())
        {
            FingerprintManager enrolledManager = app.fingerprint2.FingerprintHelper.getFingerprintManager(compat.context);
            if (enrolledManager != null && enrolledManager.hasEnrolledFingerprints())
            {
                log.debug("==> initFingerPrint");
                // Any break out of this block ends in "Init failed."
                init:
                {
                    try
                    {
                        fingerprintState.keyStore = KeyStore.getInstance("AndroidKeyStore");
                    }
                    catch (KeyStoreException e)
                    {
                        log.error("Failed to get an instance of KeyStore", e);
                        break init;
                    }
                    try
                    {
                        // The transformation must match the CBC block mode and PKCS7 padding set
                        // on the key spec below.
                        fingerprintState.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    }
                    catch (NoSuchAlgorithmException | NoSuchPaddingException e)
                    {
                        log.error("Failed to get an instance of Cipher", e);
                        break init;
                    }
                    try
                    {
                        fingerprintState.keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    }
                    catch (NoSuchAlgorithmException | NoSuchProviderException e)
                    {
                        log.error("Failed to get an instance of KeyGenerator", e);
                        break init;
                    }
                    try
                    {
                        fingerprintState.keyStore.load(null);
                        // Purpose 3 is encrypt plus decrypt (1 | 2). setUserAuthenticationRequired
                        // makes the key usable only after the user authenticates, which ties the
                        // cipher to the scan.
                        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("default_key", 3)
                                .setBlockModes("CBC").setUserAuthenticationRequired(true)
                                .setEncryptionPaddings("PKCS7Padding");
                        // Enrolling a new fingerprint invalidates the key.
                        builder.setInvalidatedByBiometricEnrollment(true);
                        fingerprintState.keyGenerator.init(builder.build());
                        try
                        {
                            // Runs on every authenticate call, so the "default_key" alias gets a
                            // new key each time.
                            fingerprintState.keyGenerator.generateKey();
                        }
                        catch (Exception e)
                        {
                            log.error("Generate key exception", e);
                            break init;
                        }
                    }
                    catch (Exception e)
                    {
                        log.error(null, e);
                        break init;
                    }
                    // A new cancellation handle for each attempt; cancel() uses it to stop this
                    // scan.
                    fingerprintState.cryptoHelper = new CancellationHandle();
                    fingerprintState.listening = false;
                    Cipher cipher = fingerprintState.cipher;
                    KeyStore keyStore = fingerprintState.keyStore;
                    if (keyStore != null && cipher != null)
                    {
                        try
                        {
                            keyStore.load(null);
                            // Mode 1 is Cipher.ENCRYPT_MODE. The cipher is initialised here
                            // because the crypto object built next wraps it.
                            cipher.init(1, (SecretKey) fingerprintState.keyStore.getKey("default_key", null));
                        }
                        catch (Exception e)
                        {
                            log.error("Failed to init Cipher", e);
                            return;
                        }
                        app.fingerprint2.FingerprintHelper.CryptoHolder cryptoObject = new app.fingerprint2.FingerprintHelper.CryptoHolder(fingerprintState.cipher);
                        // Reused across calls until cancel() nulls it.
                        if (fingerprintState.handle == null)
                        {
                            fingerprintState.handle = new FingerprintHandle(fingerprintState);
                        }
                        try
                        {
                            // Results arrive later through the handle, which was built around the
                            // shared state; this call only starts the scan.
                            compat.authenticate(cryptoObject, fingerprintState.cryptoHelper, fingerprintState.handle);
                            return;
                        }
                        catch (Exception e)
                        {
                            log.error("Fingerprint authenticate failed", e);
                            return;
                        }
                    }
                    return;
                }
                // Init failures are only logged; the callback is not told.
                log.debug("Init failed.");
                return;
            }
        }
        // Reached when the manager is missing, no hardware is detected or nothing is enrolled.
        fingerprintState.authCallback.onError(3);
        log.debug("Fingerprint is not available");
    }

    /**
     * Can be called with nothing pending: with no cancellation handle set, only the handle and
     * callback are cleared.
     */
    public final void cancel()
    {
        BuiltInFingerprint fingerprintState = state;
        CancellationHandle cancellationHandle = fingerprintState.cryptoHelper;
        if (cancellationHandle != null)
        {
            fingerprintState.listening = true;
            try
            {
                cancellationHandle.cancel();
            }
            catch (Exception exception)
            {
                BuiltInFingerprint.LOG.error("Failed to cancel fingerprint", exception);
            }
            fingerprintState.cryptoHelper = null;
        }
        // Nulled so the next authenticate builds a new FingerprintHandle.
        fingerprintState.handle = null;
        fingerprintState.authCallback = null;
    }

}
