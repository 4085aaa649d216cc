/*
 * Consumes every touch on the view it is attached to and turns a quick, nearly still press into a
 * click on the given image view.
 */
package ora.lib.garvevel.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class TapDetector implements View.OnTouchListener {
    public final ImageView imageView;
    public long downTime;
    public float downX;
    public float downY;

    public TapDetector(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
            downX = event.getX();
            downY = event.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            long upTime = System.currentTimeMillis();
            float upX = event.getX();
            float upY = event.getY();
            // A tap needs under 200 ms between down and up and less than 10 pixels of movement on
            // each axis; anything longer or farther is dropped.
            if (upTime - downTime < 200 && Math.abs(upX - downX) < 10 && Math.abs(upY - downY) < 10) {
                imageView.performClick();
            }
        }
        // Returning true marks every event as handled, so the view it is attached to gets no touch
        // input of its own.
        return true;
    }
}
