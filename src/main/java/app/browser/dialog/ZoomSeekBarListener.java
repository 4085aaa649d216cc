/*
 * Applies text zoom live while the zoom seek bar moves. Each progress change updates the
 * percentage label and, while the dialog has a parent tab fragment, sets the zoom through that
 * fragment's settings presenter. Touch start and stop do nothing.
 */
package app.browser.dialog;

import android.widget.SeekBar;
import android.widget.TextView;

import browsersettings.WebSettingsPresenter;
import webtab.WebBrowserTabFragment;

public final class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final TextZoomDialogFragment fragment;
    public final TextView valueText;

    public ZoomSeekBarListener(TextZoomDialogFragment fragment, TextView valueText) {
        this.fragment = fragment;
        this.valueText = valueText;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int minZoom = 50;
        // fromUser is ignored, so the reset to 100 is applied as well; the floor covers devices
        // without setMin, where, for example, progress 30 shows and applies 50%.
        int newZoom = Math.max(minZoom, progress);
        String newText = newZoom + "%";
        this.valueText.setText(newText);
        WebBrowserTabFragment fragment = (WebBrowserTabFragment) this.fragment.getParentFragment();
        // The label still updates when there is no parent; only the zoom call is skipped.
        if (fragment == null) return;
        WebSettingsPresenter presenter = fragment.presenterHolder.getPresenter();
        presenter.setTextZoom(newZoom);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
