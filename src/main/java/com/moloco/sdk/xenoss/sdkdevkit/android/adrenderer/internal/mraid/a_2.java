package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.core.AppConfig;
import app.remoteconfig2.ConditionMap;
import app.remoteconfig2.CustomConditions;
import ora.lib.telsara.ui.view.GraffitiView;

/**
 * One callback object for several owners (b), chosen by kind (a).
 * Kind 2: continuation of CustomConditions.applyConditions once the remote-config signals were set:
 * on success the conditions (b, a ConditionMap) are merged into the stored ones (a null value
 * removes the key) and the task result is true; on failure nothing is stored and it is false.
 * Kind 3: result of the USB flash disk ad page started from UsbFlashDiskDialogActivity (b): the
 * dialog activity is finished when that page returns.
 * Kind 4: the notification cleaner's graffiti animation listener; GraffitiAnimEndListener reads
 * the TelsaRaMainActivity from b.
 */
public final class a_2 implements Continuation<Void, Boolean>, ActivityResultCallback<ActivityResult>,
        GraffitiView.GraffitiListener {
    public final int a;
    public final Object b;

    public a_2(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public Boolean then(Task<Void> task) {
        if (!task.isSuccessful()) {
            CustomConditions.LOG.error("Failed to set custom signals", task.getException());
            return false;
        }
        ConditionMap conditions = (ConditionMap) b;
        HashMap stored = CustomConditions.loadStoredConditions();
        for (Map.Entry<String, String> e : conditions.conditions.entrySet()) {
            if (e.getValue() == null) {
                stored.remove(e.getKey());
            } else {
                stored.put(e.getKey(), e.getValue());
            }
        }
        JSONObject json = new JSONObject();
        try {
            for (Object o : stored.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                json.put((String) e.getKey(), e.getValue());
            }
        } catch (JSONException ex) {
            CustomConditions.LOG.error(null, ex);
            return false;
        }
        CustomConditions.storage.putString(AppConfig.application, "custom_conditions", json.toString());
        CustomConditions.LOG.debug("Custom conditions set: " + conditions);
        return true;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (a == 3) {
            Activity activity = (Activity) b;
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
