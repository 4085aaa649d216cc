/*
 * Progress bar that paints its own rounded fill for the secondary progress value on top of the
 * normal ProgressBar drawing. setSecondaryProgress stores the value in a field and requests a
 * redraw, and onDraw scales that value against getMax to get a width in pixels.
 */
package ora.lib.fenbevex.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import android.widget.ProgressBar;
import antivirus.security.clean.master.battery.ora.R;

public class DualProgressIndicator extends ProgressBar {
    public int secondaryProgress;
    public final Paint paint;

    public DualProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.secondaryProgress = 0;
        this.paint = new Paint();
        this.paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Multiplying before dividing keeps integer precision: width 300, progress 40, max 100
        // gives 12000 / 100 = 120 pixels.
        int progressWidth = this.getWidth() * this.secondaryProgress / this.getMax();
        // A corner radius of half the height gives the fill rounded ends.
        canvas.drawRoundRect(0.0f, 0.0f, (float)progressWidth, (float)this.getHeight(), (float)this.getHeight() / 2.0f, (float)this.getHeight() / 2.0f, this.paint);
    }

    @Override
    public void setSecondaryProgress(int progress) {
        // The superclass version is not called, so only this field and the custom fill reflect the
        // value.
        this.secondaryProgress = progress;
        this.invalidate();
    }
}
