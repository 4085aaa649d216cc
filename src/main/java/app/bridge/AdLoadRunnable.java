/*
 * Runs one of two jobs chosen by mode on whichever thread executes it: mode 0 forwards an image
 * view and two other objects to tj_2.a, and any other mode starts loading an ad unit. In the load
 * path, a Throwable raised while starting the load becomes tracked finish and loss events, an
 * error result and a finished unit, after which the listener's owning WaterfallLoader schedules
 * its next step.
 */
package app.bridge;

import android.content.Context;
import android.widget.ImageView;

import com.ralrero.protobuf.UInt32Value;
import com.inmobi.media.tj_2;
import com.inmobi.media.wj_2;

import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;

import ad.waterfall.AdUnitConfig;
import ad.waterfall.WaterfallLoader;

import errors.LoadError;

import logging.Logger;

public final class AdLoadRunnable implements Runnable {
    /**
     * Any value other than 0 selects the ad-unit path, so obj, ctx and callback must then be an
     * AdUnitConfig, a Context and a LoadListener.
     */
    public final int mode;
    public final Object obj;
    public final Object ctx;
    public final Object callback;

    public AdLoadRunnable(Object obj, Object ctx, Object callback, int mode) {
        this.mode = mode;
        this.obj = obj;
        this.ctx = ctx;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                tj_2.a((wj_2) this.obj, (ImageView) this.ctx, (jz.p_2) this.callback);
                break;
            default: {
                AdUnitConfig unit = (AdUnitConfig) obj;
                Context context = (Context) ctx;
                WaterfallLoader.LoadListener callback = (WaterfallLoader.LoadListener) this.callback;
                try {
                    unit.state = AdUnitConfig.State.Loading;
                    unit.load(context, callback);
                } catch (Throwable e) {
                    Logger.log(e);
                    LoadError error = LoadError.create("Exception loading InternalAd object", e);
                    Waterfall.Configuration.AdUnit adUnit = unit.adUnit;
                    WaterfallLoader loader = callback.owner;
                    loader.trackEvent(TrackEventType.AdUnitLoadFinish, adUnit, unit, error);
                    TrackEventType type = TrackEventType.AdUnitLoss;
                    Waterfall.Configuration.AdUnit lossAdUnit = unit.adUnit;
                    UInt32Value sleepTime = null;
                    loader.trackEvent(type, lossAdUnit, unit, null);
                    loader.setUnitResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_ERROR, error);
                    unit.finish(unit.state.ordinal() >= 4);
                    if (adUnit.hasSleepTimeAfter()) {
                        sleepTime = adUnit.getSleepTimeAfter();
                    }
                    // The delay comes from the ad unit's sleepTimeAfter when it is set: a value of
                    // 300 gives scheduleNext(300L), and an absent field gives 0.
                    loader.scheduleNext(sleepTime != null ? (long) sleepTime.getValue() : 0L);
                }
            }
        }
    }
}
