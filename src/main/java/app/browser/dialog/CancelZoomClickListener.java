/*
 * Cancel button of the text zoom dialog: it dismisses the dialog the same way the apply button
 * does, then restores the starting zoom, undoing the live changes made while dragging.
 */
package app.browser.dialog;

import android.view.View;

import app.dialog.DialogShowDismissDelegate;
import browsersettings.WebSettingsPresenter;
import webtab.WebBrowserTabFragment;

public final class CancelZoomClickListener implements View.OnClickListener {
    public final TextZoomDialogFragment fragment;
    /**
     * This is the zoom read from the dialog arguments at creation, not the seek bar's current
     * value.
     */
    public final int zoomValue;

    public CancelZoomClickListener(TextZoomDialogFragment fragment, int zoomValue) {
        this.fragment = fragment;
        this.zoomValue = zoomValue;
    }

    @Override
    public final void onClick(View v) {
        WebBrowserTabFragment fragment = (WebBrowserTabFragment) this.fragment.getParentFragment();
        if (fragment == null) return;
        DialogShowDismissDelegate delegate = this.fragment.dialogDelegate;
        String tag = delegate.pendingTag;

        if (tag != null) {
            fragment.tagHost.removeTag(tag);
            delegate.pendingTag = null;
        }
        delegate.dialogFragment.dismissAllowingStateLoss();
        WebSettingsPresenter presenter = fragment.presenterHolder.getPresenter();
        // Restoring after dismissal is required because ZoomSeekBarListener has already pushed
        // each intermediate value to the presenter.
        presenter.setTextZoom(zoomValue);
    }
}
