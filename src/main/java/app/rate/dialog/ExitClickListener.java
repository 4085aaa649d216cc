/*
 * Handles the rating dialog's close icon by dismissing the dialog through its host activity; once
 * the fragment is detached, getActivity returns null and the click does nothing.
 */
package app.rate.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final RateStarsDialog dialog;

    public ExitClickListener(RateStarsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RateStarsDialog dialog = this.dialog;
        FragmentActivity activity = dialog.getActivity();
        if (activity != null) {
            dialog.dismissSafely(activity);
        }
    }
}
