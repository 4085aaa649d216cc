/*
 * The results of one fingerprint attempt: success, failure, or an error with its code.
 */
package app.fingerprint;

public interface FingerprintCallback {
    void onSuccess();
    void onFailed();
    void onError(int errorCode);
}
