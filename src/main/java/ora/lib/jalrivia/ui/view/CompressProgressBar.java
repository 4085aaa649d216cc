/*
 * Draws a horizontal progress line over a drawable background, in the primary color with rounded
 * ends 6dp thick; setData stores a percentage and invalidates so onDraw repaints with it.
 */
package ora.lib.jalrivia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import utils.DensityUtils;
import utils.PackageUtils;

import compat.ContextResources;

public class CompressProgressBar extends View {

    public final Paint paint = new Paint();
    public int progress;

    public CompressProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setBackground(ContextResources.getDrawable(context, R.drawable.bg_shape_photo_compress_progress_bar));
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(DensityUtils.dpToPx(6.0f));
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setColor(ContextResources.getColor(context, antivirus.security.clean.master.battery.ora.R.color.colorPrimary));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = ContextResources.getColor(this.getContext(), antivirus.security.clean.master.battery.ora.R.color.colorPrimary);
        int width = this.getWidth();
        // Insets both ends by half the stroke, since round caps reach that far past each endpoint,
        // keeping the caps inside the view; every y is halfStroke, so the line hugs the top edge.
        float halfStroke = DensityUtils.dpToPx(6.0f) / 2.0f;
        // The line ends at the progress percentage of the width, but never before half a stroke
        float lineEnd = this.progress * width / 100 - halfStroke;
        if (lineEnd < halfStroke) {
            lineEnd = halfStroke;
        }
        // Drawn from the right edge in right-to-left layouts
        float[] points = PackageUtils.isRtl(this.getContext()) ? new float[]{((float) width) - halfStroke, halfStroke, ((float) width) - lineEnd, halfStroke} : new float[]{halfStroke, halfStroke, lineEnd, halfStroke};
        this.paint.setColor(color);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLines(points, this.paint);
    }

    public void setData(int progress) {
        this.progress = progress;
        this.invalidate();
    }
}
