/*
 * Handles clicks for two targets chosen by mode: mode 0 switches a title bar back to its view
 * mode, and any other mode finishes the widget manual guide screen.
 */
package app.ui.callback;

import android.view.KeyEvent;
import android.view.View;

import app.core.ThLogger;
import com.welvelix.common.ui.view.TitleBar;

import ora.lib.widget.activity.WidgetManualGuideActivity;

public final class TitleBarOrManualGuideClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * target is cast according to mode, so it must be a TitleBar for mode 0 and a
     * WidgetManualGuideActivity otherwise; both satisfy KeyEvent.Callback.
     */
    public final KeyEvent.Callback target;

    public TitleBarOrManualGuideClickListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                TitleBar titleBar = (TitleBar) this.target;
                ThLogger logger = TitleBar.LOGGER;
                titleBar.switchMode(TitleBar.Action.View);
                break;

            default:
                WidgetManualGuideActivity activity = (WidgetManualGuideActivity) this.target;
                int settingFlag = WidgetManualGuideActivity.INITIAL_VALUE;
                activity.finish();
                break;
        }
    }
}
