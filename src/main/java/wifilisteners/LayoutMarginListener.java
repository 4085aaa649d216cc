package wifilisteners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * Keeps the safe result and its mask below the status bar: each top margin is its layout value
 * plus the top system inset (rebuilt from the layout value, so passes never add up).
 */
public final class LayoutMarginListener implements OnApplyWindowInsetsListener {
    public final WifiSecurityMainActivity activity;
    public final ConstraintLayout.LayoutParams safeParams;
    public final int safeTopMargin;
    public final ConstraintLayout.LayoutParams maskParams;
    public final int maskTopMargin;

    public LayoutMarginListener(WifiSecurityMainActivity activity, ConstraintLayout.LayoutParams safeParams, int safeTopMargin,
                                ConstraintLayout.LayoutParams maskParams, int maskTopMargin) {
        this.activity = activity;
        this.safeParams = safeParams;
        this.safeTopMargin = safeTopMargin;
        this.maskParams = maskParams;
        this.maskTopMargin = maskTopMargin;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        safeParams.topMargin = safeTopMargin + top;
        activity.safeResultContainer.setLayoutParams(safeParams);
        maskParams.topMargin = maskTopMargin + top;
        activity.maskImage.setLayoutParams(maskParams);
        return insets;
    }
}
