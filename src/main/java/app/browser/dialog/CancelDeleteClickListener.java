/*
 * Cancel button of the bookmark delete confirmation: it removes the dialog's pending tag from the
 * parent tab fragment, clears it, and dismisses the dialog without touching any bookmark.
 */
package app.browser.dialog;

import android.view.View;

import app.dialog.DialogShowDismissDelegate;
import webtab.WebBrowserTabFragment;

public final class CancelDeleteClickListener implements View.OnClickListener {
    public final ConfirmBookmarkDeleteFragment fragment;

    public CancelDeleteClickListener(ConfirmBookmarkDeleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        WebBrowserTabFragment fragment = (WebBrowserTabFragment) this.fragment.getParentFragment();
        // Returns early, leaving the dialog open, when it has no parent fragment.
        if (fragment == null) return;
        DialogShowDismissDelegate delegate = this.fragment.dialogDelegate;
        String tag = delegate.pendingTag;

        if (tag != null) {
            fragment.tagHost.removeTag(tag);
            delegate.pendingTag = null;
        }
        delegate.dialogFragment.dismissAllowingStateLoss();
    }
}
