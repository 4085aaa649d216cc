/*
 * Sets a seek bar's minimum to 50; the caller guards the call because setMin needs API 26.
 */
package app.browser.dialog;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class SeekBarHelper {
    public static void applyMinProgress(AppCompatSeekBar seekBar) {
        seekBar.setMin(50);
    }
}
