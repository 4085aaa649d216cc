package app.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.wc_2;

/**
 * View touch listener that delegates to {@link wc_2#a(View, MotionEvent)}.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The returned boolean decides whether the touch event is consumed.
        return wc_2.a(view, event);
    }
}
