/*
 * Handles two clicks chosen by type. Type 0 is the back action of AntivirusMainActivity, and any
 * other type passes target to the static method a of the exoplayer UI class d_2.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class AntivirusMainClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int type;

    /**
     * Held as KeyEvent.Callback so that both kinds of target fit in one field; each case casts it.
     */
    public final KeyEvent.Callback target;

    public AntivirusMainClickListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AntivirusMainActivity antivirusMainActivity = (AntivirusMainActivity) this.target;
                // While a scan runs, the screen does not close at once; a dialog first asks the
                // user to confirm leaving. Otherwise the activity finishes immediately.
                if (antivirusMainActivity.isScanning) {
                    new AntivirusMainActivity.ConfirmExitScanDialogFragment().showSafely(antivirusMainActivity, "ConfirmExitScanDialogFragment");
                    break;
                } else {
                    antivirusMainActivity.finish();
                    break;
                }
            default:
                com.google.android.exoplayer2.ui.d_2.a((com.google.android.exoplayer2.ui.d_2) this.target);
                break;
        }
    }
}
