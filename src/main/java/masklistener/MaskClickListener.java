package masklistener;

import android.view.View;

import ora.lib.screencheck.ui.activity.ScreenCheckActivity;

/**
 * Taps on the screen check's colour area: they hide the title and size text to show the colour on
 * the whole screen, and bring them back on the next tap.
 */
public final class MaskClickListener implements View.OnClickListener {
    public final ScreenCheckActivity activity;
    public final int kind;

    public MaskClickListener(ScreenCheckActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.isPaletteShown) {
            activity.hidePalette();
            return;
        }
        if (activity.isMainVisible) {
            activity.hideMainView();
        } else {
            activity.showMainView(true);
        }
    }
}
