/*
 * An auth listener that keeps a reference back to the BuiltInFingerprint that owns it.
 */
package app.fingerprint;

public final class FingerprintHandle extends app.fingerprint2.FingerprintHelper.AuthListener {
    public final BuiltInFingerprint manager;

    public FingerprintHandle(BuiltInFingerprint manager) {
        this.manager = manager;
    }
}
