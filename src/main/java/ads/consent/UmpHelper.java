/*
 * Runs the UMP consent check. handleUmp uses the cached status to decide whether the caller can
 * continue at once. requestUmp asks the SDK for fresh consent info with a 10-second timeout. Each
 * request builds its own main-thread Handler and TimeoutState and shares them with TimeoutRunnable
 * and both listeners, so the caller sees either the timeout or a listener's result, not both. The
 * listeners cache the resulting status name, and handleUmp reads it on the next call.
 */
package ads.consent;

import ad.appopen.AdsUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.core.ThLogger;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Arrays;
import java.util.HashSet;

import logutil.LogHelper;

import ora.lib.common.ui.activity.AppBaseActivity;

public final class UmpHelper {

    /**
     * When set, requestUmp forces the EEA debug geography for this device's hashed id.
     */
    public static boolean debugEnabled;
    public static Boolean testDeviceFlag;
    /** Whether the user is in the EEA (from the SIM or locale country), once worked out; null before. */
    public static Boolean isEeaUserCache;
    public static final ThLogger logger = new ThLogger("AdsUmp");
    /**
     * Upper-case two-letter codes. Lookups must match case, because HashSet compares entries with
     * String.equals.
     */
    public static final HashSet<String> eeaCountryCodes = new HashSet<>(
            Arrays.asList(
                    "AT", "BE", "BG", "CH", "CY", "CZ", "DE", "DK", "EE",
                    "ES", "FI", "FR", "GR", "HR", "HU", "IE", "IS", "IT",
                    "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SE",
                    "SI", "SK", "GB", "NO", "LI"
            )
    );

    /**
     * Per-request flag. TimeoutRunnable writes it and the listeners read it; volatile makes the
     * write visible to any reading thread.
     */
    public static final class TimeoutState {
        public volatile boolean timedOut;
    }

    /**
     * Builds a one-line log snapshot, for example "canRequest: false, consentStatus: <raw
     * int>(Required), isConsentFormAvailable: true, PrivacyOptionsRequirementStatus: REQUIRED".
     * The nested ternary is the same status mapping the listeners use.
     */
    public static String describeConsentInfo(ConsentInformation consInfo) {
        StringBuilder builder = new StringBuilder("canRequest: ").append(consInfo.canRequestAds()).append(", consentStatus: ").append(consInfo.getConsentStatus()).append("(");
        int consentStatus = consInfo.getConsentStatus();
        return builder.append(ConsentStatusCodec.consentStatusName(consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED ? consentStatus != ConsentInformation.ConsentStatus.REQUIRED ? consentStatus != ConsentInformation.ConsentStatus.OBTAINED ? 1 : 4 : 3 : 2)).append("), isConsentFormAvailable: ").append(consInfo.isConsentFormAvailable()).append(", PrivacyOptionsRequirementStatus: ").append(consInfo.getPrivacyOptionsRequirementStatus().name()).toString();
    }

    public static void handleUmp(AppBaseActivity activity, UmpCompleteCallback onNetworkRequestComplete) {
        int consentStatus = UmpConsentStore.getLastConsentStatus(activity);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        boolean shouldUseLastConsentStatus = sharedPreferences == null ? false : sharedPreferences.getBoolean("use_last_consent_status_enabled", false);
        logger.d("==> handleUmp, lastConsentStatus: " + ConsentStatusCodec.consentStatusName(consentStatus) + ", shouldUseLastConsentStatus: " + shouldUseLastConsentStatus);

        // The status and flag are read again here; the pair read above only feeds the log line.
        int lastConsentStatus = UmpConsentStore.getLastConsentStatus(activity);
        SharedPreferences sharedPreferences1 = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        boolean useLastConsentStatus = sharedPreferences1 == null ? false : sharedPreferences1.getBoolean("use_last_consent_status_enabled", false);
        // The fast path needs both the flag and a cached NotRequired (2) or Obtained (4). The
        // caller then continues at once, and a request with null callbacks only refreshes the
        // cache. A cached Required (3), or nothing cached (1), makes the caller wait for
        // requestUmp. Its success shows the form if needed, and its failure or timeout completes
        // directly.
        if (useLastConsentStatus && (lastConsentStatus == 2 || lastConsentStatus == 4)) {
            logger.d("Ump is already handled, call onNetworkRequestComplete and onComplete immediately and requestUmp in background to update latest consent status");
            onNetworkRequestComplete.onComplete();
            requestUmp(activity, null, null);
        } else {
            UmpActionRunnable onSuccess = new UmpActionRunnable(0, onNetworkRequestComplete, activity);
            DelayedActionRunnable onComplete = new DelayedActionRunnable(onNetworkRequestComplete, 0);
            requestUmp(activity, onSuccess, onComplete);
        }
    }

    public static void requestUmp(AppBaseActivity activity, UmpActionRunnable onSuccess, DelayedActionRunnable onFailure) {
        ThLogger log = logger;
        log.d("==> requestUmp");
        ConsentDebugSettings debugSettings = null;

        if (debugEnabled) {
            String hashedIdInEea = AdsUtils.getAndroidIdMd5(activity);
            if (hashedIdInEea != null) {
                debugSettings = new ConsentDebugSettings.Builder(activity.getApplicationContext()).setDebugGeography(1).addTestDeviceHashedId(hashedIdInEea).build();
            }

            LogHelper.debugConcat("IsDebugGeographyEeaEnabled: YES, TestDeviceId: ", hashedIdInEea, log);
        }

        // Debug settings stay null unless debugEnabled is set and a hashed id was found. Under-age
        // tagging is always off.
        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).setTagForUnderAgeOfConsent(false).build();

        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity.getApplicationContext());
        log.d("RequestConsentInfoUpdate start, " + describeConsentInfo(consentInformation));
        // A new Handler for each call matters, because the listeners clear all its messages and
        // that must cancel only this request's timeout.
        Handler handler = new Handler(Looper.getMainLooper());
        TimeoutState timeoutState = new TimeoutState();
        // The timeout is armed before the request starts, so a request that never calls back still
        // runs onFailure after 10000 ms.
        handler.postDelayed(new TimeoutRunnable(timeoutState, onFailure), 10000L);

        //(Handler, ConsentInformation, AppBaseActivity, TimeoutState, UmpActionRunnable)
        ConsentInfoSuccessListener onConsentInfoUpdateSuccess = new ConsentInfoSuccessListener(handler, consentInformation, activity, timeoutState, onSuccess);

        //(Handler, ConsentInformation, TimeoutState, DelayedActionRunnable)
        ConsentInfoFailureListener onConsentInfoUpdateFailure = new ConsentInfoFailureListener(handler, consentInformation, timeoutState, onFailure);

        consentInformation.requestConsentInfoUpdate(activity, consentRequestParameters, onConsentInfoUpdateSuccess, onConsentInfoUpdateFailure);
    }
}
