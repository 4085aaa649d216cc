/*
 * Handles a click for one of two targets, chosen by an action code set at construction. Code 0
 * reaches the browser tab fragment through the home view's callback and shows its menu anchored to
 * the clicked view. Any other code treats the target as the duplicate-files activity and opens a
 * delete-confirmation dialog under a fixed tag.
 */
package app.browser.callback;

import android.view.KeyEvent;
import android.view.View;

import webtab.WebBrowserTabFragment;

import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;
import ora.lib.oblebex.ui.view.WebBrowserHomeView;

import app.core.ThLogger;

public final class HomeDuplicateClickListener implements View.OnClickListener {
    // 0: target is a WebBrowserHomeView, otherwise a DuplicateFilesMainActivity
    public final int action;
    public final KeyEvent.Callback target;

    public HomeDuplicateClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        final int action = this.action;
        final KeyEvent.Callback target = this.target;
        switch (action) {
            case 0:
                WebBrowserHomeView homeView = (WebBrowserHomeView) target;
                final WebBrowserHomeView.BrowserHomeCallback callback = homeView.homeCallback;
                // The callback is cast to BrowserHomeHolder, so any other callback type throws
                // ClassCastException; a null callback makes the click a no-op.
                if (callback != null) {
                    final WebBrowserTabFragment fragment = ((WebBrowserTabFragment.BrowserHomeHolder) callback).fragment;
                    WebBrowserTabFragment.showMenu(fragment, v);
                }
                break;
            default:
                final DuplicateFilesMainActivity activity = (DuplicateFilesMainActivity) target;
                ThLogger thLog = DuplicateFilesMainActivity.LOG6;
                // Skipped while the activity is finishing, so no dialog is attached to a closing
                // screen.
                if (!activity.isFinishing()) {
                    final DuplicateFilesMainActivity.ConfirmDeleteDialogFragment fragment = new DuplicateFilesMainActivity.ConfirmDeleteDialogFragment();
                    fragment.showDialog(activity, "ConfirmDeleteDuplicateFilesDialogFragment");
                }
                break;
        }
    }
}
