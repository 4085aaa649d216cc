/*
 * Adapts the platform fingerprint authentication callbacks to the app's FingerprintCallback. Each
 * callback casts the stored listener to FingerprintHandle and reaches its BuiltInFingerprint
 * manager. It then forwards to that manager's authCallback when one is set, so events that arrive
 * while no callback is registered are dropped. Errors and help messages are reported through
 * onError with numeric codes, rejected fingers through onFailed, and success through onSuccess.
 */
package app.fingerprint2;

import android.hardware.fingerprint.FingerprintManager;

import app.core.ThLogger;
import app.fingerprint.FingerprintCallback;
import app.fingerprint.FingerprintHandle;
import app.fingerprint.BuiltInFingerprint;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
  /**
   * Must be a FingerprintHandle at runtime, since every callback casts it; any other subclass
   * fails with ClassCastException.
   */
  public final FingerprintHelper.AuthListener listener;

  public FingerprintAuthCallback(FingerprintHelper.AuthListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onAuthenticationError(int errMsgId, CharSequence errString) {
    FingerprintHandle handle = (FingerprintHandle)this.listener;
    handle.getClass();
    ThLogger log = BuiltInFingerprint.LOG;
    log.error("Fingerprint onAuthenticationError, errMsgId: " + errMsgId + ", errString: " + errString, (Throwable)null);
    BuiltInFingerprint manager = handle.manager;
    // A set listening flag makes this error a self cancel: the flag is cleared and the callback is
    // not told, so only the next error after that is reported normally.
    if (manager.listening) {
      log.debug("Self cancel");
      manager.listening = false;
    } else {
      FingerprintCallback callback = manager.authCallback;
      if (callback != null) {
        // Lockout is reported as 1; every other error code is reported as 3.
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
          callback.onError(1);
        } else {
          callback.onError(3);
        }
      }
    }

  }

  @Override
  public final void onAuthenticationFailed() {
    FingerprintHandle handle = (FingerprintHandle)this.listener;
    FingerprintCallback callback = handle.manager.authCallback;
    if (callback != null) {
      callback.onFailed();
    }

  }

  @Override
  public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    FingerprintHandle handle = (FingerprintHandle)this.listener;
    handle.getClass();
    // Help events are logged at error level and reported with the same code 3 as non-lockout
    // errors, so the callback cannot tell the two apart.
    BuiltInFingerprint.LOG.error("Fingerprint onAuthenticationHelp, helpMsgId: " + helpMsgId + ", helpString: " + helpString, (Throwable)null);
    FingerprintCallback callback = handle.manager.authCallback;
    if (callback != null) {
      callback.onError(3);
    }

  }

  @Override
  public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
    FingerprintManager.CryptoObject cryptoObject = result.getCryptoObject();
    if (cryptoObject != null) {
      if (cryptoObject.getCipher() != null) {
        cryptoObject.getCipher();
      } else if (cryptoObject.getSignature() != null) {
        cryptoObject.getSignature();
      } else if (cryptoObject.getMac() != null) {
        cryptoObject.getMac();
      }
    }

    FingerprintHandle handle = (FingerprintHandle)this.listener;
    FingerprintCallback callback = handle.manager.authCallback;
    // Success is forwarded without the crypto object, so the callback receives no result data.
    if (callback != null) {
      callback.onSuccess();
    }

  }

}
