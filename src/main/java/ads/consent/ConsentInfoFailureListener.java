/*
 * Failure side of one requestUmp call. It cancels that request's pending timeout, logs the SDK
 * error with a snapshot of the consent state, and runs the caller's error action unless the
 * timeout has already fired and run it. It shares its Handler and TimeoutState with the
 * TimeoutRunnable and ConsentInfoSuccessListener built in the same call.
 */
package ads.consent;

import android.os.Handler;

import app.core.ThLogger;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentInfoFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final Handler handler;
    public final ConsentInformation consentInformation;
    public final UmpHelper.TimeoutState timeoutState;
    public final Runnable onError;

    public ConsentInfoFailureListener(Handler handler, ConsentInformation consentInformation, UmpHelper.TimeoutState timeoutState, Runnable onError) {
        this.handler = handler;
        this.consentInformation = consentInformation;
        this.timeoutState = timeoutState;
        this.onError = onError;
    }

    public void onConsentInfoUpdateFailure(FormError formError) {
        Handler handler = this.handler;
        ConsentInformation consentInfo = this.consentInformation;
        UmpHelper.TimeoutState state = this.timeoutState;
        Runnable runnable = this.onError;
        // requestUmp creates this Handler for one request only, so clearing all its callbacks
        // cancels only this request's TimeoutRunnable. Without this call, the timeout would later
        // run onError a second time.
        handler.removeCallbacksAndMessages((Object) null);
        ThLogger logger = UmpHelper.logger;
        logger.e("Failed to requestConsentInfoUpdate, errorCode: " + formError.getErrorCode() + ", errorMsg: " + formError.getMessage() + ", " + UmpHelper.describeConsentInfo(consentInfo), (Throwable) null);
        if (!state.timedOut) {
            if (runnable != null) {
                runnable.run();
                return;
            }
            return;
        }
        logger.d("Already timeout, don't call onError callback");
    }
}
