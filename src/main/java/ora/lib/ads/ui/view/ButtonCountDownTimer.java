/*
 * Drives CountDownProgressButton every 100 ms: it shows the whole seconds left and fills the ring
 * by elapsed share of totalMillis. On finish it swaps both for the close icon, marks the button
 * finished and lets the host activity close.
 */
package ora.lib.ads.ui.view;

import android.os.CountDownTimer;
import android.view.View;

import listeners.CountDownListener;

public final class ButtonCountDownTimer extends CountDownTimer {
    public final CountDownProgressButton button;
    public final long totalMillis;

    public ButtonCountDownTimer(CountDownProgressButton button, long millisInFuture, long totalMillis) {
        super(millisInFuture, 100L);
        this.button = button;
        this.totalMillis = totalMillis;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The +1 rounds up: 2500 ms left shows "3" and 999 ms shows "1", so "0" never shows before
        // finish.
        button.numberText.setText(String.valueOf(millisUntilFinished / 1000 + 1));

        // Example: total 5000 with 3000 left gives 100*2000/5000 = 40; multiplying before dividing
        // keeps integer precision.
        int progress = (int) (100 * (totalMillis - millisUntilFinished) / totalMillis);
        button.progressBar.setProgress(progress);
    }

    @Override
    public final void onFinish() {
        button.numberText.setVisibility(View.GONE);
        button.progressBar.setVisibility(View.GONE);
        button.closeIcon.setVisibility(View.VISIBLE);

        button.finished = true;

        if (button.callback != null) {
            ((CountDownListener) button.callback).activity.closeEnabled = true;
        }
    }
}
