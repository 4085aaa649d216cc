/*
 * Runs one of four deferred actions, picked by the type given at construction, with target cast to
 * the class that type expects. Type 0 clears a window flag on a VideoPlayerActivity, type 1
 * restarts the speed test, type 2 migrates a stored license, and any other type checks a playback
 * session's elapsed time. ActivityClickListener queues type 0 on the UI thread while it closes the
 * video player.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import crypto.Md5Hasher;

import io.bidmachine.nativead.view.VideoPlayerActivity;

import legacy.LegacyLicenseStore;

import license.LicenseInfo;

import licensing.LicenseController;

import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import player.PlaybackSession;

import prefs.PrefsStore;

import util.Logger;

public final class CallbackRunnable implements Runnable {

    public final int type;

    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                VideoPlayerActivity.a_2 closeListener = VideoPlayerActivity.e;
                try {
                    // Any exception while clearing the flag is logged and swallowed, so the
                    // closing activity carries on.
                    videoPlayerActivity.getWindow().clearFlags(128);
                    return;
                } catch (Exception e) {
                    Logger.i(e);
                    return;
                }
            case 1:
                NetworkSpeedTestMainActivity networkSpeedTestMainActivity = (NetworkSpeedTestMainActivity) this.target;
                int defaultCode = NetworkSpeedTestMainActivity.DEFAULT_CODE;
                // Stopping before starting makes this a restart. The presenter is fetched from the
                // holder on each call.
                networkSpeedTestMainActivity.presenterHolder.getPresenter().stopSpeedTest();
                networkSpeedTestMainActivity.presenterHolder.getPresenter().startSpeedTest();
                return;
            case 2:
                // Moves a license kept in the old preferences over to the current store, then clears the old one.
                LicenseController licenseController = (LicenseController) this.target;
                LegacyLicenseStore legacyStore = licenseController.legacyStore;
                PrefsStore prefsStore = legacyStore.prefs;
                Context context = legacyStore.context;
                LicenseInfo licenseInfo = null;
                // A null stored value, a failed decode or unparseable JSON all leave licenseInfo
                // null, and then nothing is migrated or cleared.
                String storedLicense = prefsStore.getString(context, "LicenseInfo", null);
                if (storedLicense != null) {
                    String decoded = Md5Hasher.decode(legacyStore.secretKey, storedLicense);
                    if (decoded != null) {
                        try {
                            licenseInfo = legacyStore.parseLicense(new JSONObject(decoded));
                        } catch (JSONException e2) {
                            LegacyLicenseStore.logger.error(null, e2);
                        }
                    }
                }
                if (licenseInfo != null) {
                    // An active old license replaces the "default" license only when there is no
                    // current one or the current one is inactive, so an active current license is
                    // never overwritten.
                    if (licenseInfo.isActive()) {
                        LicenseInfo current = licenseController.getLicense("default");
                        if (current == null || !current.isActive()) {
                            LicenseController.saveLicense("default", licenseInfo);
                        }
                    }
                    // The old preferences are cleared whether or not the old license was active,
                    // but only once a license was read. A null editor skips the clear.
                    SharedPreferences.Editor editor = legacyStore.prefs.edit(context);
                    if (editor != null) {
                        editor.clear();
                        editor.commit();
                        return;
                    }
                    return;
                }
                return;
            default:
                PlaybackSession playbackSession = (PlaybackSession) this.target;
                // At 300000 ms (five minutes) or more, the listener's outer object is flagged idle
                // and the counter restarts at 0. Below that nothing changes, so 299999 leaves all
                // state as it is.
                if (playbackSession.elapsedMs >= 300000) {
                    playbackSession.listener.outer.idleExpired = true;
                    playbackSession.elapsedMs = 0;
                    return;
                }
                return;
        }
    }

    /**
     * Parameters are target first, then type.
     */
    public CallbackRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
