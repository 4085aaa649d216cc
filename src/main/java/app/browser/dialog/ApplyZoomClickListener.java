/*
 * Confirms the text zoom dialog by clearing the dialog's pending tag from the parent tab fragment
 * and dismissing the dialog. It then commits the seek bar's value, floored at 50, through the
 * tab's settings presenter.
 */
package app.browser.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.dialog.DialogShowDismissDelegate;
import browsersettings.WebSettingsPresenter;
import webtab.WebBrowserTabFragment;

public final class ApplyZoomClickListener implements View.OnClickListener {
    public final TextZoomDialogFragment fragment;
    public final AppCompatSeekBar seekBar;

    public ApplyZoomClickListener(TextZoomDialogFragment fragment, AppCompatSeekBar seekBar) {
        this.fragment = fragment;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View v) {
        int minZoom = 50;
        WebBrowserTabFragment fragment = (WebBrowserTabFragment) this.fragment.getParentFragment();
        // With no parent tab fragment the click does nothing: the dialog stays open and no zoom is
        // applied.
        if (fragment == null) return;
        DialogShowDismissDelegate delegate = this.fragment.dialogDelegate;
        String tag = delegate.pendingTag;

        // Nulling pendingTag after removing it means a later dismissal through this delegate skips
        // removeTag.
        if (tag != null) {
            fragment.tagHost.removeTag(tag);
            delegate.pendingTag = null;
        }
        delegate.dialogFragment.dismissAllowingStateLoss();
        // The floor covers devices below API 26, where setMin is not applied and the bar can reach
        // 0; for example, progress 20 is applied as 50.
        int newZoom = Math.max(minZoom, this.seekBar.getProgress());
        WebSettingsPresenter presenter = fragment.presenterHolder.getPresenter();
        presenter.setTextZoom(newZoom);
    }
}
