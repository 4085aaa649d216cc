/*
 * Pushes custom condition values into the remote config instance as signals, skipping the push
 * when nothing differs from what is stored. Calls made before the config manager is ready or
 * before a delegate is set are queued under lock and later merged and applied together by
 * flushPendingConditions. The last applied conditions are read back from a preferences JSON string
 * for comparison. Install referrer callbacks feed in through updateInstallReferrer.
 */
package app.remoteconfig2;

import app.core.AppConfig;
import app.core.ThLogger;
import app.core.BackgroundExecutor;
import app.core.BaseApplication;
import app.delegate.ConfigDelegate;
import prefs.PrefsStore;
import app.tasks.UpdateCompleteListener;
import app.util2.FlushCompleteListener;
import com.applovin.impl.n9_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import frc.RemoteConfigInstance;
import frc.SetSignalsCallable;
import frc.SignalSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomConditions {
    public static final ThLogger LOG = new ThLogger(ThLogger.xorDecode(""));
    public static final PrefsStore storage = new PrefsStore("frc_custom_conditions");
    /**
     * Condition maps received too early, in arrival order; guarded by lock and drained by
     * flushPendingConditions.
     */
    public static final ArrayList pendingUpdates = new ArrayList();
    public static AppSettings frcSettings = null;
    public static RemoteConfigInstance remoteConfig = null;
    public static final Object lock = new Object();
    /**
     * One-shot flag read and reset atomically by consumePendingFlag.
     */
    public static boolean pendingFlag = false;
    /**
     * Together with FrcManager.isReady, decides whether updates apply now or are queued.
     */
    public static ConfigDelegate configDelegate = null;

    public static void updateCustomConditions(ConditionMap customConditions) {
        LOG.debug("==> updateCustomConditions, customConditions: " + customConditions);
        // Only the readiness check and the queueing happen under lock; the apply call runs outside
        // it.
        synchronized (lock) {
            if (configDelegate == null || !FrcManager.isReady()) {
                LOG.debug("Frc is not ready, cache updateCustomConditions. ");
                pendingUpdates.add(customConditions);
                return;
            }
        }
        applyConditions(remoteConfig, customConditions).addOnCompleteListener(new UpdateCompleteListener());
    }

    // Sets the signals only when a value differs from the stored conditions.
    public static Task<Boolean> applyConditions(RemoteConfigInstance frcInstance, ConditionMap customConditions) {
        // A null value counts as a change only when the stored map holds that key; any non-null
        // value differing from the stored string also counts. The loop stops at the first
        // difference.
        HashMap frcSignals = loadStoredConditions();
        boolean hasChange = false;
        Iterator<Map.Entry<String, String>> iterator = customConditions.conditions.entrySet().iterator();
        while (true) {
            if (iterator.hasNext()) {
                Map.Entry<String, String> e = iterator.next();
                String key = e.getKey();
                String value = e.getValue();
                if (value == null) {
                    if (frcSignals.containsKey(key)) {
                        hasChange = true;
                        break;
                    }
                } else if (!value.equals(frcSignals.get(key))) {
                    hasChange = true;
                    break;
                }
            } else {
                break;
            }
        }
        // Example: stored {tier=pro} and new {tier=pro} skips the push; new {tier=free} sends
        // every entry of the new map, not only the changed one.
        if (hasChange) {
            SignalSet.Builder builder = new SignalSet.Builder();
            builder.signals = new HashMap();
            for (Map.Entry entry : customConditions.conditions.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                builder.signals.put(key, value);
            }
            SignalSet signals = new SignalSet(builder);
            ConditionMap finalCustomConditions = customConditions;
            // The set-signals call runs on the instance's executor, and the continuation receives
            // the condition map that was applied.
            return Tasks.call(frcInstance.executor, new SetSignalsCallable(frcInstance, signals)).continueWith(new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.a_2(finalCustomConditions, 2));
        }
        LOG.debug("Custom conditions unchanged, skip setCustomSignals. ");
        // An already-completed task with false lets callers attach listeners the same way as on
        // the change path.
        return Tasks.forResult(false);
    }

    public static HashMap loadStoredConditions() {
        BaseApplication app = AppConfig.application;
        // Stored conditions are a JSON object string, defaulting to an empty object when absent.
        String raw = storage.getString(app, "custom_conditions", "{}");
        HashMap stored = new HashMap();
        try {
            JSONObject json = new JSONObject(raw);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns non-string JSON values into their string form, so comparisons
                // are always string to string.
                String value = json.optString(key);
                stored.put(key, value);
            }
        } catch (JSONException e) {
            // A malformed stored string is logged and an empty map returned, which makes any
            // non-null new value count as a change.
            LOG.error(null, e);
        }
        return stored;
    }

    public static boolean consumePendingFlag() {
        synchronized (lock) {
            boolean val = pendingFlag;
            pendingFlag = false;
            return val;
        }
    }

    /**
     * Returns true when a queued batch was found and applied, which ConfigReadyRunnable uses to
     * decide whether a refetch is needed.
     */
    public static boolean flushPendingConditions() {
        ArrayList snapshot;
        synchronized (lock) {
            if (pendingUpdates.isEmpty()) return false;
            // The queue is copied and cleared under lock, then applied outside it so new updates
            // can queue meanwhile.
            snapshot = new ArrayList(pendingUpdates);
            pendingUpdates.clear();
        }
        LOG.debug("Flush pending updateCustomConditions, count: " + snapshot.size());
        ConditionMap.Builder builder = new ConditionMap.Builder();
        Iterator iterator = snapshot.iterator();
        while (iterator.hasNext()) builder.map.putAll(((ConditionMap) iterator.next()).conditions);
        applyConditions(remoteConfig, new ConditionMap(builder)).addOnCompleteListener(new FlushCompleteListener());
        return true;
    }

    public static void updateInstallReferrer(String prefInstallSource, String referrerInfo) {
        if ("".equals(prefInstallSource)) {
            // One install-source value hands the referrer info to the background executor instead
            // of building conditions here.
            BackgroundExecutor.executor.execute(new n9_2(referrerInfo, 3));
            return;
        }
        ConditionMap.Builder builder = new ConditionMap.Builder();
        String str = String.valueOf(false);
        HashMap hashMap = builder.map;
        hashMap.put("", str);
        hashMap.put("", null);
        // Goes through updateCustomConditions, so this update is queued if the config is not ready
        // yet.
        updateCustomConditions(new ConditionMap(builder));
    }
}
