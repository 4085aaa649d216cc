/*
 * Converts a raw touch position into coordinates relative to the card rectangle and forwards them
 * to the activity when run.
 */
package listeners3;

import ora.lib.fenbevex.ui.activity.FenbeVexOperationActivity;

public final class NormalizedPointRunnable implements Runnable {
    public final FenbeVexOperationActivity activity;
    public final float touchX;
    public final float touchY;

    public NormalizedPointRunnable(FenbeVexOperationActivity activity,
                                   float touchX, float touchY) {
        this.activity = activity;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    // Passes the touch point as fractions of the card bounds.
    @Override
    public final void run() {
        FenbeVexOperationActivity fenbeVexOperationActivity = this.activity;
        // Example: with cardRect left 100, width 400 and touchX 300, x is (300 - 100) / 400 = 0.5;
        // a touch outside the card gives values below 0 or above 1, and an empty rect yields
        // infinity or NaN from float division.
        fenbeVexOperationActivity.onNormalizedTouch((this.touchX - fenbeVexOperationActivity.cardRect.left) / fenbeVexOperationActivity.cardRect.width(), (this.touchY - fenbeVexOperationActivity.cardRect.top) / fenbeVexOperationActivity.cardRect.height());
    }
}
