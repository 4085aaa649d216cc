package ora.lib.garvevel.ui.activity;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import utils.DensityUtils;

/** Clips the location sheet's map to a rectangle with rounded corners. */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dpToPx(8.0f));
    }
}
