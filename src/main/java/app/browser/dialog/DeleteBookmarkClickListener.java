/*
 * Delete button of the bookmark confirmation: after clearing the pending tag and dismissing the
 * dialog, it asks the parent tab fragment's settings presenter to delete the bookmark id given at
 * construction.
 */
package app.browser.dialog;

import android.view.View;

import app.dialog.DialogShowDismissDelegate;
import browsersettings.WebSettingsPresenter;
import webtab.WebBrowserTabFragment;

public final class DeleteBookmarkClickListener implements View.OnClickListener {
    public final ConfirmBookmarkDeleteFragment fragment;
    public final long mBookmarkId;

    public DeleteBookmarkClickListener(ConfirmBookmarkDeleteFragment fragment, long bookmarkId) {
        this.fragment = fragment;
        mBookmarkId = bookmarkId;
    }

    @Override
    public final void onClick(View v) {
        WebBrowserTabFragment fragment = (WebBrowserTabFragment) this.fragment.getParentFragment();
        // With no parent fragment there is neither a dismissal nor a delete.
        if (fragment == null) return;
        DialogShowDismissDelegate delegate = this.fragment.dialogDelegate;
        String tag = delegate.pendingTag;

        if (tag != null) {
            fragment.tagHost.removeTag(tag);
            delegate.pendingTag = null;
        }
        delegate.dialogFragment.dismissAllowingStateLoss();
        WebSettingsPresenter presenter = fragment.presenterHolder.getPresenter();
        // The delete is requested after the dismissal has been issued.
        presenter.deleteBookmark(mBookmarkId);
    }
}
