/*
 * Asks the AdManager singleton to show the app open ad for placement O_AppBackToFront on the
 * timer's landing activity. Results come back through a BackToFrontAdListener bound to the same
 * timer.
 */
package app.main.listeners;

import ad.appopen.AdManager;

public final class AppBackToFrontRunnable implements Runnable
{
    public final BackToFrontCountDownTimer timer;
    
    public AppBackToFrontRunnable(final BackToFrontCountDownTimer timer) {
        this.timer = timer;
    }
    
    @Override
    public final void run() {
        AdManager.getInstance().showAppOpenAd(this.timer.activity, "O_AppBackToFront", new BackToFrontAdListener(this.timer));
    }
}
