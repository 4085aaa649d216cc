/*
 * Implements several callback interfaces in one object; the mode picks what apply does. Mode 0
 * treats the target as a View and returns the child with the given Integer id, which is how
 * RateStarsDialog maps star ids to ImageViews. Other modes pass the target and argument to
 * com.applovin.impl.sdk.ad.b_2.A. The method a ignores the mode and tints and fills an app row
 * from a ScreenLauncher.LaunchInfo target.
 */
package app.rate.dialog;

import android.view.View;
import android.widget.ImageView;

import antivirus.security.clean.master.battery.ora.R;

import com.applovin.impl.m5_2;
import com.applovin.impl.sdk.ad.m_2;

import common.AdEntry;

import app.rx.functions.Function;

import launcher.ScreenLauncher;

import transform.Transformer;

public final class StarBindingFunction implements Function, Transformer, com.welvelix.common.ui.dialog.c_2.a_2.a_3 {
    public final int mode;
    public final Object target;

    public StarBindingFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void a(View view) {
        AdEntry entry = (AdEntry) target;
        ImageView background = view.findViewById(R.id.iv_background_panel);
        ScreenLauncher.LaunchInfo info = (ScreenLauncher.LaunchInfo) entry;
        background.setColorFilter(info.getColor());
        ((ImageView) view.findViewById(R.id.iv_app)).setImageDrawable(info.getIcon());
    }

    @Override
    public Object apply(Object o) {
        switch (mode) {
            case 0:
                // findViewById returns null for an id that is not in the layout.
                return (ImageView) ((View) target).findViewById((Integer) o);
            default:
                return com.applovin.impl.sdk.ad.b_2.A((m_2) target, (m5_2) o);
        }
    }
}
