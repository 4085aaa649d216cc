/*
 * Handles the native form of the back-to-front app open ad. A failure logs an error, reports
 * failed_to_show for placement O_AppBackToFront and ends the landing activity, and a dismissal
 * also ends it. A successful show tags the performance trace with Format=Native and stops it.
 */
package app.main.listeners;

import com.google.firebase.perf.metrics.Trace;

import ad.appopen.AdManager;
import adtype.AdType;
import ora.lib.ads.ui.activity.NativeAppOpenActivity;
import ora.lib.main.ui.activity.BackToFrontLandingActivity;

public final class NativeBackToFrontAdListener implements NativeAppOpenActivity.AdCallback
{
    public final BackToFrontCountDownTimer timer;
    public final Trace trace;
    
    public NativeBackToFrontAdListener(final BackToFrontCountDownTimer timer, final Trace trace) {
        this.timer = timer;
        this.trace = trace;
    }
    
    @Override
    public final void onFailed() {
        BackToFrontLandingActivity.logger.error("Fail to show app open ad", null);
        AdManager.getInstance().notifyAdChange(AdType.AppOpen, "O_AppBackToFront", "failed_to_show");
        this.timer.activity.finishLanding();
    }
    
    @Override
    public final void onShown() {
        BackToFrontLandingActivity.logger.debug("Native AppOpen ad showed");
        this.trace.putAttribute("Format", "Native");
        // On the success path, the trace stops at the moment the native ad appears.
        this.trace.stop();
    }
    
    @Override
    public final void onDismiss() {
        BackToFrontLandingActivity.logger.debug("On Native AppOpen ad closed");
        this.timer.activity.finishLanding();
    }
}
