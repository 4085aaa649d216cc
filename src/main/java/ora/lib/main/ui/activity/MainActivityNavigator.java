/*
 * Interstitial callback that moves the start-up screen on to MainActivity. The navigated flag
 * makes sure MainActivity is started at most once, whether it comes from onAdLoading or
 * onAdFailed. onAdShown only finishes the screen, and onAdFailed finishes it after any needed
 * start. For example, loading followed by failure starts MainActivity once, then finishes.
 */
package ora.lib.main.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.core.ThLogger;

import app.util.InterstitialUtils;

import ora.lib.application.ApplicationDelegateManager;
import ora.security.ui.activity.MainActivity;

import appconfig.ConfigBuilder;

public final class MainActivityNavigator implements InterstitialUtils.InterstitialCallback {

    public final InitEngineActivity activity;
    /**
     * Becomes true after the first start of MainActivity and is never reset.
     */
    public boolean navigated;

    public MainActivityNavigator(InitEngineActivity activity) {
        this.activity = activity;
        this.navigated = false;
    }

    @Override
    public final void onAdShown() {
        this.activity.finish();
    }

    @Override
    public final void onAdFailed(Activity activity) {
        InitEngineActivity initEngineActivity = this.activity;
        if (!this.navigated) {
            this.navigated = true;
            ThLogger log = InitEngineActivity.LOG;
            ConfigBuilder config = ApplicationDelegateManager.instance.helper;
            initEngineActivity.startActivity(new Intent(initEngineActivity, MainActivity.class));
        }
        initEngineActivity.finish();
    }

    @Override
    public final void onAdLoading() {
        // Starts MainActivity without finishing, leaving the start-up screen under it.
        if (!this.navigated) {
            this.navigated = true;
            Context context = this.activity;
            ThLogger log = InitEngineActivity.LOG;
            ConfigBuilder config = ApplicationDelegateManager.instance.helper;
            context.startActivity(new Intent(context, MainActivity.class));
        }
    }
}
