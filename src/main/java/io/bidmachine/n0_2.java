package io.bidmachine;

import ad.appopen.AdManager;
import ads.consent.UmpCompleteCallback;
import app.lifecycle.Analytics;

import ora.lib.main.ui.activity.BaseMainActivity;

/**
 * Consent step of the main screen: when it ends, analytics start and ads begin loading for this
 * activity, as they do at once when consent is not asked.
 */
public final class n0_2 implements UmpCompleteCallback {
    public final BaseMainActivity a;

    public n0_2(BaseMainActivity activity) {
        this.a = activity;
    }

    @Override
    public void onComplete() {
        BaseMainActivity.logger.debug("After handle ads ump");
        Analytics.getInstance().init();
        AdManager.getInstance().setHeldActivity(this.a);
        AdManager.getInstance().startLoading();
    }
}
