/*
 * Each method casts owner to a different type. onFinished needs an AntivirusAppsActivity and shows
 * its task result. get needs a WaterfallLoader and builds a "Request next waterfall" log line
 * tagged with its format.
 */
package ad.waterfall;

import ora.lib.antivirus.ui.activity.AntivirusAppsActivity;
import ora.lib.common.ui.activity.PerformCleanActivity;

import callback.Callback;

public final class NextWaterfallCallback implements Callback, PerformCleanActivity.FinishCallback{
    public final Object owner;
    public NextWaterfallCallback(Object owner){
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        ((AntivirusAppsActivity)this.owner).showTaskResult();
    }

    @Override
    public Object get() {
        return "("+((WaterfallLoader) this.owner).adsFormat+") Request next waterfall";
    }
}
