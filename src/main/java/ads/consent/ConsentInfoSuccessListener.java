/*
 * Success side of one requestUmp call. It cancels the pending timeout, logs the refreshed consent
 * state, and caches the current status name under last_consent_status in th_ump_config. It then
 * runs the caller's success action if the timeout has not fired first. The cache is written even
 * when the callback is null or skipped, which is how the background refresh started by handleUmp
 * updates the stored status.
 */
package ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import app.core.ThLogger;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import ora.lib.common.ui.activity.AppBaseActivity;

public final class ConsentInfoSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Handler handler;
    public final ConsentInformation consentInformation;
    public final AppBaseActivity activity;
    public final UmpHelper.TimeoutState timeoutState;
    public final Runnable onSuccess;

    public ConsentInfoSuccessListener(Handler handler, ConsentInformation consentInformation, AppBaseActivity activity, UmpHelper.TimeoutState timeoutState, Runnable onSuccess) {
        this.handler = handler;
        this.consentInformation = consentInformation;
        this.activity = activity;
        this.timeoutState = timeoutState;
        this.onSuccess = onSuccess;
    }

    public void onConsentInfoUpdateSuccess() {
        Handler handler = this.handler;
        ConsentInformation consentInfo = this.consentInformation;
        Context activity = this.activity;
        UmpHelper.TimeoutState state = this.timeoutState;
        Runnable runnable = this.onSuccess;
        SharedPreferences.Editor edit = null;
        // Cancels the 10-second TimeoutRunnable so that it cannot run onFailure after success has
        // been handled here.
        handler.removeCallbacksAndMessages((Object) null);
        ThLogger logger = UmpHelper.logger;
        logger.d("RequestConsentInfoUpdate successfully, " + UmpHelper.describeConsentInfo(consentInfo));
        // The status comes from a fresh getConsentInformation on the activity, not from the
        // consentInformation field. For example, OBTAINED ends up stored as "Obtained".
        int consentStatus = UserMessagingPlatform.getConsentInformation(activity).getConsentStatus();
        // Same mapping as elsewhere: NotRequired 2, Required 3, Obtained 4, other 1.
        int status = 2;
        if (consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            if (consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                status = 3;
            } else if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                status = 4;
            } else {
                status = 1;
            }
        }
        logger.d("Cache last consent status in requestUmp: " + ConsentStatusCodec.consentStatusName(status));
        String name = ConsentStatusCodec.consentStatusName(status);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        }
        if (edit != null) {
            edit.putString("last_consent_status", name);
            edit.apply();
        }
        // Skipped after a timeout because TimeoutRunnable has already run onFailure. Running
        // onSuccess as well would give the caller both outcomes.
        if (!state.timedOut) {
            if (runnable != null) {
                runnable.run();
                return;
            }
            return;
        }
        logger.d("Already timeout, don't call onSuccess callback");
    }
}
