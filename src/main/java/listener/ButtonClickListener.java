package listener;

import android.view.View;

import ora.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;

/**
 * Click listener of a screen's button, chosen by kind. Kind 1: the WhatsApp cleaner's recycle bin
 * asks to confirm deleting the ticked files for good.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            FileRecycleBinActivity activity = (FileRecycleBinActivity) target;
            new FileRecycleBinActivity.DeleteConfirmDialogFragment().showSafely(activity, "DeleteConfirmDialogFragment");
        }
    }
}
