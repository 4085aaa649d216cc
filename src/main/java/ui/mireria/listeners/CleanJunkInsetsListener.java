/*
 * Applies the window's top inset to two views of CleanJunkActivity: the cleaning view and the
 * banner container each get their base top margin plus the inset. The base margins are captured at
 * construction, so each dispatch recomputes from them instead of adding to the last result.
 */
package ui.mireria.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import a3.d_2;

import nestedscroll.b0_2;
import nestedscroll.q1_2;

import ora.lib.mireria.ui.activity.CleanJunkActivity;

public final class CleanJunkInsetsListener implements b0_2 {
    public final CleanJunkActivity activity;
    public final RelativeLayout.LayoutParams adParams;
    public final int adTopMargin;
    public final RelativeLayout.LayoutParams bannerParams;
    public final int bannerTopMargin;
    public final LinearLayout bannerContainer;

    public CleanJunkInsetsListener(CleanJunkActivity activity, RelativeLayout.LayoutParams adParams, int adTopMargin, RelativeLayout.LayoutParams bannerParams, int bannerTopMargin, LinearLayout bannerContainer) {
        this.activity = activity;
        this.adParams = adParams;
        this.adTopMargin = adTopMargin;
        this.bannerParams = bannerParams;
        this.bannerTopMargin = bannerTopMargin;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public q1_2 a(View view, q1_2 insets) {
        d_2 systemBars = insets.a.f(519);
        // Push both views down by the top inset
        this.adParams.topMargin = adTopMargin + systemBars.b;
        this.activity.junkCleaningView.setLayoutParams(this.adParams);

        this.bannerParams.topMargin = bannerTopMargin + systemBars.b;
        this.bannerContainer.setLayoutParams(this.bannerParams);

        // The insets are returned unchanged, so this listener does not consume them.
        return insets;
    }
}
