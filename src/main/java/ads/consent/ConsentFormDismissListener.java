/*
 * Handles dismissal of a UMP consent form. It logs whether the form reported an error, then in
 * both cases reads the current consent status from the SDK and stores its codec name under
 * last_consent_status. UmpConsentStore.getLastConsentStatus parses that string back, so the stored
 * names must stay exactly the ones ConsentStatusCodec returns.
 */
package ads.consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.ThLogger;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    /**
     * Context used both for the SDK status query and for the preferences write.
     */
    public final Activity activity;

    public ConsentFormDismissListener(Activity ctx) {
        this.activity = ctx;
    }

    public void onConsentFormDismissed(FormError error) {
        ThLogger logger = UmpHelper.logger;
        SharedPreferences.Editor edit = null;
        if (error != null) {
            logger.e("Failed to show ump form, error: " + error.getMessage() + ", code: " + error.getErrorCode(), null);
        } else {
            logger.d("Show ump form successfully");
        }

        Context activity = this.activity;
        // The status is read again from the SDK after dismissal. A form that failed therefore
        // still records whatever status the SDK holds, for example Required.
        int consentStatus = UserMessagingPlatform.getConsentInformation(activity).getConsentStatus();
        // Maps the UMP status into the codec's 1–4 codes: NotRequired 2, Required 3, Obtained 4,
        // anything else 1 (Unknown).
        int status = 1;
        if (consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            status = 2;
        } else if (consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            status = 3;
        } else if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            status = 4;
        }
        String name = ConsentStatusCodec.consentStatusName(status);
        logger.d("Cache last consent status in showUmpFormAgain:" + name);
        // Same file and key that UmpConsentStore and handleUmp read.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next handleUmp read sees the new name even before the disk write ends.
        if (edit != null) {
            edit.putString("last_consent_status", name);
            edit.apply();
        }
    }
}
