/*
 * A single adapter serves five unrelated callback interfaces, and each method casts the one stored
 * target to the type it expects. The method that gets called decides the target's type: apply
 * wants b_2, onResultReceived a NotificationSettingActivity, onClick a FeatureHelper, onFailure a
 * RemoteConfigManager and onNativeAdLoaded a DeviceStatusActivity. Calling a method whose expected
 * type differs from the target throws ClassCastException.
 */
package app.devicestatus.monitor;

import app.ads2.NativeAdConfigFactory;
import ad.appopen.AdManager;
import app.rx.functions.Function;
import listitem.DeveloperItem;
import home.ClickListener;
import home.FeatureHelper;
import app.lifecycle.Analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.applovin.impl.m5_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.HashMap;

import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.main.ui.activity.NotificationSettingActivity;
import ora.lib.alvavel.ui.activity.AlvaVelMainActivity;
import ora.lib.toolbar.ui.activity.ToolbarSettingActivity;

public final class CallbackDispatcher implements AdManager.NativeAdListener, Function, ClickListener, OnFailureListener, DeveloperItem.ResultListener {
    public final Object target;

    public CallbackDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        // Passes both the target and the incoming value to a static method on the target's own
        // class and returns its result unchanged.
        return com.applovin.impl.sdk.ad.b_2.u((com.applovin.impl.sdk.ad.b_2) target, (m5_2) obj);
    }

    @Override
    public void onResultReceived(int request, int result) {
        Context context = (NotificationSettingActivity) target;
        int state = NotificationSettingActivity.DEFAULT_STATE;
        // Only result code 99 opens toolbar settings. The request code is never read, and any
        // other result does nothing.
        if (result != 99) {
            return;
        }
        context.startActivity(new Intent(context, ToolbarSettingActivity.class));
    }

    @Override
    public void onClick(View view) {
        FeatureHelper helper = (FeatureHelper) target;
        Context context = helper.context;
        Intent intent = new Intent(context, AlvaVelMainActivity.class);
        // A non-activity context needs a new task to start an activity
        if (!(context instanceof Activity)) {
            // For example, an application context has no task of its own, so without this flag the
            // launch would fail.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        // The "from" value is derived from the helper's sourceId, while "to" is fixed because this
        // listener only ever opens the similar photos screen.
        map.put("from", FeatureHelper.getSourceName(helper.sourceId));
        map.put("to", "similar_photos");
        analytics.sendEvent("CLK_RecommendedFeature", map);
    }

    @Override
    public void onFailure(Exception exception) {
        // The exception is handed to a static method on RemoteConfigManager together with the
        // target, so this class does no handling itself.
        RemoteConfigManager.a((RemoteConfigManager) target, exception);
    }

    @Override
    public void onNativeAdLoaded() {
        DeviceStatusActivity activity = (DeviceStatusActivity) target;
        int flag = DeviceStatusActivity.DEFAULT_FLAG;
        // A load can complete after the user has left the screen, so a finishing activity is
        // skipped rather than having its views changed.
        if (activity.isFinishing()) {
            return;
        }
        // The container is made visible and the placeholder hidden before the ad is drawn into
        // that same container.
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
        activity.nativeAd.show(activity.nativeAdContainer, NativeAdConfigFactory.create(), "N_ToolsTab", new ViewHideCallback(activity));
    }
}
