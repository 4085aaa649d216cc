/*
 * Click handler with two modes chosen by constructor. Type 0 forwards the click to a premium
 * message view's action listener. Type 1 hands the clicked view to the title bar button's d
 * method.
 */
package ui.animation.listeners;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import app.core.ThLogger;

import ora.lib.main.ui.view.PremiumMessageView;
import ora.lib.main.ui.view.SideMessageView;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; type 0 reaches its branch through default.
     */
    public final int type;
    public final Object object;

    public ClickActionListener(PremiumMessageView premiumMessageView) {
        this.type = 0;
        this.object = premiumMessageView;
    }

    /**
     * buttonInfo and i are accepted but not stored; only the button is kept.
     */
    public ClickActionListener(TitleBar.h_2 button, TitleBar.i_2 buttonInfo, int i) {
        this.type = 1;
        this.object = button;
    }

    @Override
    public void onClick(View view) {
        switch (type) {

            case 1:
                ThLogger logger = TitleBar.LOGGER;
                ((TitleBar.h_2) object).d(view);
                break;

            // Type 0 forwards to the premium view's action listener. With no listener the click does nothing.
            default:
                SideMessageView.MessageActionListener messageActionListener = ((PremiumMessageView) object).actionListener;
                if (messageActionListener != null) {
                    messageActionListener.onClick();
                    break;
                }
                break;
        }
    }
}
