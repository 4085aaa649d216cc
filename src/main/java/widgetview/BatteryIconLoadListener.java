package widgetview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import ora.lib.widget.view.BatteryInfoWidgetView;

/**
 * Receives the loaded battery icon of the battery info preview: draws it, scaled to the level bar's
 * size, over the level bar with the given (DST_ATOP) paint, and shows the result in the preview's
 * battery icon.
 */
public final class BatteryIconLoadListener extends ra.c_2<Bitmap> {
    public final BatteryInfoWidgetView view;
    public final int width;
    public final int height;
    public final Canvas canvas;
    public final Paint paint;
    public final Bitmap result;

    public BatteryIconLoadListener(BatteryInfoWidgetView view, int width, int height, Canvas canvas, Paint paint, Bitmap result) {
        this.view = view;
        this.width = width;
        this.height = height;
        this.canvas = canvas;
        this.paint = paint;
        this.result = result;
    }

    @Override
    public void i(Object resource, sa.b_2 transition) {
        Bitmap icon = (Bitmap) resource;
        canvas.drawBitmap(Bitmap.createScaledBitmap(icon, width, height, true), 0f, 0f, paint);
        view.batteryIcon.setImageBitmap(result);
    }
}
