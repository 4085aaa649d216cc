/*
 * Dismisses the image viewer's overlay by calling hideOverlay on every touch event it receives. It
 * returns true, so the event is consumed and goes no further.
 */
package app.ui.callback2;

import android.view.MotionEvent;
import android.view.View;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;

public final class TouchHideListener implements View.OnTouchListener {
    public final WhatsAppCleanerImageViewActivity activity;

    public TouchHideListener(WhatsAppCleanerImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.hideOverlay();
        return true;
    }
}
