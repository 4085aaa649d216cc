/*
 * Text zoom dialog under a browser tab fragment: it shows the starting zoom from its arguments and
 * lets a seek bar change it live through ZoomSeekBarListener. The apply button commits the bar's
 * value. The negative button and a cancel both restore the starting zoom, and reset moves the bar
 * to 100.
 */
package app.browser.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import antivirus.security.clean.master.battery.ora.R;

import app.dialog.FragmentDialogHost;
import browsersettings.WebSettingsPresenter;
import webtab.WebBrowserTabFragment;

public class TextZoomDialogFragment extends FragmentDialogHost<WebBrowserTabFragment> {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_browser_text_zoom, container, false);

        // Defaults to 100 percent when the argument is absent.
        int textZoom = getArguments().getInt("text_zoom", 100);
        // Header text
        TextView tvTextZoom = view.findViewById(R.id.tv_text_zoom);
        tvTextZoom.setText(textZoom + "%");

        // Seek bar
        AppCompatSeekBar seekBar = view.findViewById(R.id.seek_bar);
        // Below API 26 there is no setMin, so the listeners floor values at 50 themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SeekBarHelper.applyMinProgress(seekBar);
        }
        seekBar.setMax(200);
        // setMax runs first so that a starting zoom above the default maximum of 100, such as 150,
        // is not clipped; the listener is attached afterwards, so this initial value is not
        // re-applied.
        seekBar.setProgress(textZoom);
        seekBar.setOnSeekBarChangeListener(new ZoomSeekBarListener(this, tvTextZoom));

        // Set button click listeners
        view.findViewById(R.id.btn_reset).setOnClickListener(new ActionClickListener(seekBar, 0));
        view.findViewById(R.id.btn_negative).setOnClickListener(new CancelZoomClickListener(this, textZoom));
        view.findViewById(R.id.btn_positive).setOnClickListener(new ApplyZoomClickListener(this, seekBar));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            // Focusing the seek bar when the dialog resumes gives it key input without a touch
            // first.
            view.findViewById(R.id.seek_bar).requestFocus();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // Same restore as the negative button, for a cancel, such as back or an outside touch,
        // that bypasses that button.
        int textZoom = getArguments().getInt("text_zoom", 100);
        WebBrowserTabFragment fragment = (WebBrowserTabFragment) getParentFragment();
        if (fragment == null) return;

        WebSettingsPresenter presenter = fragment.presenterHolder.getPresenter();
        presenter.setTextZoom(textZoom);
    }
}
