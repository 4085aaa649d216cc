package dismiss;

import android.view.View;

import ora.lib.main.ui.view.PremiumMessageView;
import ora.lib.main.ui.view.SideMessageView;

/** A side message's close button, by kind. Kind 1: the premium message tells its listener it was closed. */
public final class MessageCloseListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MessageCloseListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SideMessageView.MessageActionListener listener = ((PremiumMessageView) target).actionListener;
        if (listener != null) {
            listener.onClose();
        }
    }
}
