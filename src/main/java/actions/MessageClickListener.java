package actions;

import android.view.View;

import ora.lib.main.ui.view.NotificationMessageView;
import ora.lib.main.ui.view.SideMessageView;

/** A side message's tap, by kind. Kind 1: the notification message tells its listener it was tapped. */
public final class MessageClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MessageClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SideMessageView.MessageActionListener listener = ((NotificationMessageView) target).callback;
        if (listener != null) {
            listener.onClick();
        }
    }
}
