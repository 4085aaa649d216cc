package com.applovin.impl.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import app.lifecycle.Analytics;
import home.ClickListener;
import home.FeatureHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import push.PushManager;

/**
 * Told when the push token request of the app start completes: a token goes to the push manager,
 * a failure is logged. Also (core-mvp) the task-result card "network traffic": opens that screen
 * and records which screen recommended it.
 */
public final class g_2 implements OnCompleteListener<String>, ClickListener, View.OnClickListener,
        com.welvelix.common.ui.thinklist.ThinkToggleButton.OnToggleChangedListener {
    public final PushManager pushManager;
    public final FeatureHelper feature;
    /** Set when this is the notification cleaner settings screen's on/off toggle. */
    public ora.lib.telsara.ui.activity.TelsaRaSettingsActivity settings;

    /** The notification cleaner settings screen's toggle: switches the cleaner on or off. */
    public g_2(ora.lib.telsara.ui.activity.TelsaRaSettingsActivity settings) {
        this.pushManager = null;
        this.feature = null;
        this.settings = settings;
    }

    @Override
    public void onToggleChanged(com.welvelix.common.ui.thinklist.ThinkToggleButton button, boolean isOn) {
        config.NotificationCleanConfig.setEnabled(settings, isOn);
        settings.adapter.enabled = isOn;
        settings.adapter.notifyDataSetChanged();
        settings.maskView.setVisibility(isOn ? View.GONE : View.VISIBLE);
        settings.searchItem.visible = isOn;
        settings.titleBar.update();
    }

    /** Set when this is the filter menu of one app's permission screen (AppPermissionsActivity). */
    public androidx.fragment.app.FragmentActivity permissions;

    /** The filter menu of one app's permission screen: asks which permissions to show. */
    public g_2(androidx.fragment.app.FragmentActivity permissions) {
        this.pushManager = null;
        this.feature = null;
        this.permissions = permissions;
    }

    public g_2(PushManager pushManager) {
        this.pushManager = pushManager;
        this.feature = null;
    }

    public g_2(FeatureHelper helper) {
        this.pushManager = null;
        this.feature = helper;
    }

    @Override
    public void onClick(View view) {
        if (permissions != null) {
            // The screen's own PermissionStatusDialog, made by name as the fragment manager
            // remakes it after a restart.
            androidx.fragment.app.FragmentManager manager = permissions.getSupportFragmentManager();
            androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) manager.getFragmentFactory()
                    .instantiate(permissions.getClassLoader(), permissions.getClass().getName() + "$PermissionStatusDialog");
            dialog.show(manager, "PermissionStatusDialog");
            return;
        }
        Context context = feature.context;
        Intent intent = new Intent().setClassName(context, "ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", FeatureHelper.getSourceName(feature.sourceId));
        params.put("to", "network_traffic");
        Analytics.getInstance().sendEvent("CLK_RecommendedFeature", params);
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            pushManager.onTokenReceived(task.getResult());
        } else {
            PushManager.logger.error("Fetching FCM registration token failed", task.getException());
        }
    }
}
