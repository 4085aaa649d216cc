/*
 * Lets Nh.a handle every touch on the view; its boolean result tells Android whether the event was
 * consumed.
 */
package app.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Nh;

public final class TouchDelegateListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return Nh.a(view, motionEvent);
    }
}
