/*
 * Finishes the form step of handleUmp after loadAndShowConsentFormIfRequired reports back. It logs
 * the outcome and, only on success, caches the current consent status name under
 * last_consent_status in th_ump_config. onDone runs in every case; in the shown flow it is a
 * ShowFormActionRunnable of kind 0, which calls the caller's onComplete.
 */
package ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ThLogger;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import ora.lib.common.ui.activity.AppBaseActivity;

public final class LoadAndShowFormListener implements ConsentForm.OnConsentFormDismissedListener {

    public final AppBaseActivity appBaseActivity;
    public final ShowFormActionRunnable onDone;

    public LoadAndShowFormListener(AppBaseActivity appBaseActivity, ShowFormActionRunnable onDone) {

        this.appBaseActivity = appBaseActivity;
        this.onDone = onDone;
    }

    public void onConsentFormDismissed(FormError error) {
        ThLogger logger = UmpHelper.logger;
        SharedPreferences.Editor edit = null;
        // An error leaves the previously cached status untouched, so the next handleUmp still
        // decides from the older value.
        if (error != null) {
            logger.e("Failed to loadAndShowConsentFormIfRequired. Error: " + (error.getErrorCode() + ": " + error.getMessage()), null);
        } else {
            logger.d("LoadAndShowConsentFormIfRequired successfully");
            Context activity = this.appBaseActivity;

            int consentStatus = UserMessagingPlatform.getConsentInformation(activity).getConsentStatus();
            // Maps the UMP status into the codec's codes: NotRequired 2, Required 3, Obtained 4, other 1.
            int status = 1;
            if (consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                status = 2;
            } else if (consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                status = 3;
            } else if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                status = 4;
            }
            String name = ConsentStatusCodec.consentStatusName(status);
            logger.d("Cache last consent status in loadAndShowConsentFormIfRequired:" + name);
            SharedPreferences sharedPreferences = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                edit = sharedPreferences.edit();
            }
            if (edit != null) {
                edit.putString("last_consent_status", name);
                edit.apply();
            }
        }
        // Runs after the cache write, so a callback that reads the stored status sees the new
        // name. It also runs on error, so the caller is not left waiting when the form fails.
        this.onDone.run();
    }
}
