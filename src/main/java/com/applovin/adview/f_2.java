/*
 * Runs once a home feature cell's press animation has played. It climbs from the cell (the second
 * argument) to the enclosing HomeFeaturesView and clears its click lock. It then reads the feature
 * name from the cell's holder tag and opens that feature from the activity that hosts the cell.
 */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import feature.PermissionHelper;
import io.bidmachine.f0_2;
import ora.security.ui.view.HomeFeaturesView;

/**
 * A shrunk runnable chosen by kind. Kind 1: a home feature cell was tapped and its press
 * animation has played; the grid takes clicks again and the cell's feature screen opens.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public f_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        View cell = (View) second;
        ViewParent parent = cell.getParent();
        // The cell can sit inside nested layouts, so ancestors are checked until the features view
        // or the top of the tree is reached.
        while (parent != null && !(parent instanceof HomeFeaturesView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((HomeFeaturesView) parent).clickLocked = false;
        }
        Object tag = cell.getTag();
        // Without a feature holder tag there is no name to open. The grid is already unlocked by
        // this point.
        if (!(tag instanceof HomeFeaturesView.FeatureViewHolder)) {
            return;
        }
        String feature = ((HomeFeaturesView.FeatureViewHolder) tag).name;
        Context context = cell.getContext();
        // The view's context may be a wrapper around the activity, so it is unwrapped until an
        // Activity turns up, which is needed to open the feature.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            PermissionHelper.openFeature(f0_2.jumpKey(feature), (Activity) context, null);
        }
    }
}
