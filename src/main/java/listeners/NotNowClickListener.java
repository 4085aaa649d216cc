package listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * "Not now" button of a dialog (kind 0, and any other kind): closes the dialog.
 */
public final class NotNowClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NotNowClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((DialogFragment) target).dismissAllowingStateLoss();
    }
}
