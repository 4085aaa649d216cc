/*
 * Keeps one target object that each callback casts to its own expected type, so a callback used
 * with the wrong target throws ClassCastException. get builds a log message from a bid token id
 * string. onClick opens the battery info screen from a FeatureHelper's context. onComplete
 * continues LandingActivity startup when the UmpCompleteCallback fires.
 */
package io.bidmachine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ad.appopen.AdManager;
import app.lifecycle.Analytics;
import app.util2.c0_2;
import cleaner.CleanRecorder;
import ads.consent.UmpCompleteCallback;
import home.ClickListener;
import home.FeatureHelper;
import app.core.ThLogger;
import ora.lib.battery.ui.activity.BatteryInfoMainActivity;
import ora.lib.main.ui.activity.LandingActivity;

public final class u1_2 implements gx.b_2, ClickListener, UmpCompleteCallback {
    public final Object a;

    public u1_2(Object target) {
        this.a = target;
    }

    @Override
    public Object get() {
        return c0_2.a("BidTokenId from bidPayload - ", ((String) this.a));
    }

    @Override
    public void onClick(View view) {
        FeatureHelper featureHelper = (FeatureHelper) this.a;
        // getClass() fails fast with NullPointerException if the target is null.
        featureHelper.getClass();
        Intent intent = new Intent(featureHelper.context, BatteryInfoMainActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on
        // Android.
        if (!(featureHelper.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        featureHelper.context.startActivity(intent);
    }

    @Override
    public void onComplete() {
        LandingActivity activity = (LandingActivity) this.a;
        ThLogger logger = LandingActivity.logger;
        activity.getClass();
        LandingActivity.logger.debug("After handle ads ump");
        if (CleanRecorder.isDebugEnabled(activity)) {
            // The toast appears only when debug is enabled.
            Toast.makeText(activity, "UMP handled", 0).show();
        }
        // Analytics starts first, then ads load with this activity held, and only after that is an
        // app-open ad tried.
        Analytics.getInstance().start();
        AdManager.getInstance().setHeldActivity(activity);
        AdManager.getInstance().startLoading();
        // A finishing activity does not try to show the app-open ad.
        if (!activity.isFinishing()) {
            activity.tryShowAppOpenAd();
        }
    }
}
