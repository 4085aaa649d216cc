/*
 * Starts a platform fingerprint authentication, wrapping an optional cipher, signature or MAC in a
 * CryptoObject and routing results through a new FingerprintAuthCallback to the given listener. A
 * shared CancellationHandle supplies the CancellationSignal, creating it on first use, so a cancel
 * requested before authentication starts still takes effect. When the device lacks the fingerprint
 * feature, authenticate does nothing and the listener is never called.
 */
package app.fingerprint2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import app.compat.CancellationHandle;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

@Deprecated
public final class FingerprintHelper {
  public final Context context;

  public FingerprintHelper(Context context) {
    this.context = context;
  }

  public static FingerprintManager getFingerprintManager(Context context) {
    // Returns null unless the package manager reports the fingerprint feature, so callers must
    // treat null as unsupported hardware.
    return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) ? context.getSystemService(FingerprintManager.class) : null;
  }

  @Deprecated
  public final void authenticate(FingerprintHelper.CryptoHolder holder, CancellationHandle handle, AuthListener listener) {
    CancellationSignal signal;
    if (handle != null) {
      // Under the handle's lock the signal is created once and reused by later calls. If the
      // handle was already canceled, the new signal is canceled at once, so the authentication
      // ends right away.
      synchronized(handle) {
        if (handle.cancellationSignal == null) {
          CancellationSignal created = new CancellationSignal();
          handle.cancellationSignal = created;
          if (handle.canceled) {
            created.cancel();
          }
        }

        signal = handle.cancellationSignal;
      }
    } else {
      signal = null;
    }

    FingerprintManager manager = getFingerprintManager(this.context);
    if (manager != null) {
      Mac mac = holder.mac;
      Signature signature = holder.signature;
      Cipher cipher = holder.cipher;
      FingerprintManager.CryptoObject cryptoObject;
      // Only one primitive is wrapped, checked in the order cipher, signature, MAC; with none set
      // the authentication runs without a crypto object.
      if (cipher != null) {
        cryptoObject = new FingerprintManager.CryptoObject(cipher);
      } else if (signature != null) {
        cryptoObject = new FingerprintManager.CryptoObject(signature);
      } else if (mac != null) {
        cryptoObject = new FingerprintManager.CryptoObject(mac);
      } else {
        cryptoObject = null;
      }

      manager.authenticate(cryptoObject, signal, 0, new FingerprintAuthCallback(listener), null);
    }

  }

  public abstract static class AuthListener {
  }

  /**
   * Holds at most one crypto primitive; the only constructor sets the cipher and leaves signature
   * and MAC null.
   */
  public static final class CryptoHolder {
    public final Cipher cipher;
    public final Signature signature;
    public final Mac mac;

    public CryptoHolder(Cipher cipher) {
      this.cipher = cipher;
      this.signature = null;
      this.mac = null;
    }
  }
}
