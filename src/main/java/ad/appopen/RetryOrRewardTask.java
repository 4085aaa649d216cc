/*
 * Runnable whose mode is fixed by which constructor built it. Mode 0 logs a retry with its count,
 * then asks the preloader behind a DelegatingHandler to preload if needed. Mode 1 forwards an
 * AppLovin reward listener, an ad and an int to a static call.
 */
package ad.appopen;

import com.applovin.impl.x2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import app.core.ThLogger;
import app.messaging.DelegatingHandler;

public final class RetryOrRewardTask implements Runnable {

    // 0: retries an ad load, 1: notifies an AppLovin reward listener
    public final int mode;
    public final Object target;
    public final int index;
    public final Object argument;

    /**
     * Here index carries the retry count, which run() only writes to the log.
     */
    public RetryOrRewardTask(AdRetryHelper retryHelper, int retryCount, DelegatingHandler delegatingHandler) {
        this.mode = 0;
        this.target = retryHelper;
        this.index = retryCount;
        this.argument = delegatingHandler;
    }

    /**
     * Here index holds the type value that is passed on together with the listener and the ad.
     */
    public RetryOrRewardTask(AppLovinAdRewardListener listener, AppLovinAd ad, int type) {
        this.mode = 1;
        this.target = listener;
        this.argument = ad;
        this.index = type;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AdRetryHelper this_ = (AdRetryHelper) this.target;
                DelegatingHandler delegatingHandler = (DelegatingHandler) this.argument;
                int retryCount = index;

                ThLogger appLogger = AdRetryHelper.LOG;
                RetryLogger.logRetry("==> retryAd, retriedTimes: ", retryCount, appLogger);
                ((ads.preload.AdPreloader) delegatingHandler.getTarget()).preloadIfNeeded();
                break;

            default:
                // Mode 1, the only other value either constructor sets, reaches this default
                // branch.
                x2_2.M((AppLovinAdRewardListener) this.target, (AppLovinAd) this.argument, this.index);
        }
    }
}
