/*
 * Each method casts owner to a different type. onFinished needs a FenbeVexCompletedActivity and
 * shows its task result. get needs a WaterfallLoader and builds a log message that the waterfall
 * failed to start, tagged with its format. Any other owner type throws ClassCastException.
 */
package ad.waterfall;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexCompletedActivity;

import callback.Callback;

public final class FenbeVexCallback implements Callback, PerformCleanActivity.FinishCallback{
    public final Object owner;

    public FenbeVexCallback(Object owner){
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        ((FenbeVexCompletedActivity)this.owner).showTaskResult();
    }

    @Override
    public Object get() {
        return "("+((WaterfallLoader) this.owner).adsFormat+") Fail to start loading waterfall";
    }
}
