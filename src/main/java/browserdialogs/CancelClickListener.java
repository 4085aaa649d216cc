package browserdialogs;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Cancel button of a browser confirmation sheet (kind 4, and any other kind): closes the sheet and
 * changes nothing.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CancelClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((DialogFragment) target).dismissAllowingStateLoss();
    }
}
