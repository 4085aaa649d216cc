package ora.lib.main.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The home screen's side message that offers the premium upgrade; its tap and its close button
 * are reported to the action listener.
 */
public final class PremiumMessageView extends FrameLayout {
    public SideMessageView.MessageActionListener actionListener;

    public PremiumMessageView(Context context) {
        super(context);
    }

    public void setCallback(SideMessageView.MessageActionListener listener) {
        this.actionListener = listener;
    }
}
