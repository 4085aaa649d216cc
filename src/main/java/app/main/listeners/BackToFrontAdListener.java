/*
 * Handles the outcome of the back-to-front app open ad. A failure logs an error, reports
 * failed_to_show for placement O_AppBackToFront and ends the landing activity. Closing the ad also
 * ends it. A successful show only logs, so the landing screen stays until the ad is closed.
 */
package app.main.listeners;

import ad.appopen.AdManager;
import adtype.AdType;
import ora.lib.main.ui.activity.BackToFrontLandingActivity;

public final class BackToFrontAdListener implements AdManager.AppOpenCallback
{
    public final BackToFrontCountDownTimer timer;
    
    public BackToFrontAdListener(final BackToFrontCountDownTimer timer) {
        this.timer = timer;
    }
    
    @Override
    public final void onAdFailed() {
        BackToFrontLandingActivity.logger.error("Fail to show app open ad", null);
        AdManager.getInstance().notifyAdChange(AdType.AppOpen, "O_AppBackToFront", "failed_to_show");
        this.timer.activity.finishLanding();
    }
    
    @Override
    public final void onAdClosed() {
        BackToFrontLandingActivity.logger.debug("on app open ad closed");
        this.timer.activity.finishLanding();
    }
    
    @Override
    public final void onAdShowed() {
        BackToFrontLandingActivity.logger.debug("App open ad showed");
    }
}
