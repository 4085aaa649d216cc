/*
 * Runs one action on target, chosen by type. Type 0 asks an app-manager presenter to load apps,
 * types 1 and 2 call static methods on the given objects, and any other value logs a message and
 * opens the permission guide screen from the main activity.
 */
package app.task;

import android.content.Intent;

import app.core.ThLogger;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.inmobi.media.ja_2;

import ora.lib.appmanager.ui.presenter.AppManagerPresenter;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;
import ora.lib.telsara.ui.activity.PermissionEnableGuideActivity;

public final class DispatchTask implements Runnable {

    public final int type;
    public final Object target;

    public DispatchTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (type) {
            case 0: {
                ((AppManagerPresenter) target).loadApps();
                return;
            }
            case 1: {
                MaxAdPlacer.c((MaxAdPlacer) target);
                return;
            }
            case 2: {
                ja_2.b((ja_2) target);
                return;
            }
            // This case casts target to the main activity, so an unknown type paired with another
            // kind of target throws ClassCastException.
            default: {
                TelsaRaMainActivity activity = (TelsaRaMainActivity) target;
                ThLogger logger = TelsaRaMainActivity.LOG9;
                activity.getClass();
                TelsaRaMainActivity.LOG9.debug("Open Guide Window");
                Intent intent = new Intent(activity, PermissionEnableGuideActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}
