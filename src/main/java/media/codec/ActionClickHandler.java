/*
 * Serves several unrelated callbacks from one stored target object, and each method casts that
 * object to the type it needs. getScore rates a decoder against a media format, get builds a
 * message string, d opens the Wi-Fi security whitelist screen, and onClick opens the notification
 * permission dialog and logs the click. A target of the wrong type for the method being called
 * throws ClassCastException.
 */
package media.codec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.lifecycle.Analytics;
import app.util2.TextConcat;

import com.welvelix.common.ui.view.TitleBar;

import callback.Callback;
import home.ClickListener;
import home.FeatureHelper;

import java.util.HashMap;

import ora.lib.common.ui.activity.BindNotificationDialogActivity;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import ora.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;

public final class ActionClickHandler implements CodecUtil.ScoreProvider, TitleBar.h_2, Callback, ClickListener {
    /**
     * Shared by every callback, so an instance built for one interface only works for the methods
     * that expect the same target type.
     */
    public final Object target;

    @Override
    public int getScore(Object e) {
        androidx.media3.common.a_2 format = (androidx.media3.common.a_2) this.target;
        CodecInfo decoderInfo = (CodecInfo) e;
        String mimeType = decoderInfo.mimeType;
        // A decoder whose MIME type matches neither the format's MIME type nor its alternative
        // scores 0, however capable it is.
        if (!mimeType.equals(format.m) && !mimeType.equals(CodecUtil.getAlternativeMimeType(format))) {
            return 0;
        }
        // Among matching decoders, only those reporting support for the format score 1, so they
        // sort ahead of the rest under ReverseOrderComparator.
        if (decoderInfo.isFormatSupported(format, false)) {
            return 1;
        }
        return 0;
    }

    @Override
    public Object get() {
        // The target must be a String here; it is appended to the fixed prefix.
        return TextConcat.concat("BidToken is null by bidTokenId - ", (String) target);
    }

    @Override
    public void d(View view) {
        WifiSecurityMainActivity activity = (WifiSecurityMainActivity) target;
        activity.startActivity(new Intent(activity, WifiSecurityWhiteListActivity.class));
    }

    @Override
    public void onClick(View view) {
        FeatureHelper helper = (FeatureHelper) target;
        Context context = helper.context;
        // Starting the dialog needs an Activity, so any other context only logs the click and
        // shows nothing.
        if (!(context instanceof Activity)) {
            FeatureHelper.LOG.d("Context must be Activity. Ignore Notification Permission card view.", null);
        } else {
            Activity activity = (Activity) context;
            activity.startActivity(new Intent(activity, BindNotificationDialogActivity.class));
            // The event records which feature card sent the user, by source name, and that the
            // destination was the notification permission screen.
            Analytics analytics = Analytics.getInstance();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("from", FeatureHelper.getSourceName(helper.sourceId));
            hashMap.put("to", "bind_notification_permission");
            analytics.sendEvent("CLK_RecommendedFeature", hashMap);
        }
    }

    public ActionClickHandler(Object target) {
        this.target = target;
    }
}
