/*
 * Vertical column of eight fixed color swatches with 6dp padding around it. Each swatch is a
 * ColorSwatchView, a 36dp rounded square filled with one color. Clicking a swatch hands its
 * resolved color, 0 and the palette to an ExitReminderClickListener. setIsClickable and
 * setListener only store their values.
 */
package ora.lib.screencheck.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import antivirus.security.clean.master.battery.ora.R;

import app.ui.click2.ExitReminderClickListener;

import utils.DensityUtils;

public class PaletteView extends LinearLayout {
    public ColorSelectListener listener;
    public boolean selectable;

    public void setIsClickable(boolean selectable) {
        this.selectable = selectable;
    }

    public PaletteView(Context context, AttributeSet set) {
        super(context, set, 0);
        // Swatches start as selectable.
        this.selectable = true;
        this.setOrientation(VERTICAL);
        int padding = DensityUtils.dpToPx(6f);
        this.setPadding(padding, padding, padding, padding);

        // These are resource ids, and each one is resolved to an actual color value with
        // Context.getColor inside the loop.
        int[] colorValues = {
                R.color.red, R.color.green, R.color.blue, R.color.pink,
                R.color.yellow, R.color.cyan,
                antivirus.security.clean.master.battery.ora.R.color.black, antivirus.security.clean.master.battery.ora.R.color.white
        };

        for (int colorId : colorValues) {
            ColorSwatchView swatch = new ColorSwatchView(getContext());

            // Each swatch has a 6dp margin on every side, so it takes 48dp of height. Eight
            // swatches plus 12dp of padding give a column 396dp tall.
            LayoutParams lp = new LayoutParams(
                    DensityUtils.dpToPx(36f), DensityUtils.dpToPx(36f)
            );
            int margin = DensityUtils.dpToPx(6f);
            lp.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(lp);

            int color = this.getContext().getColor(colorId);
            swatch.setColor(color);
            this.addView(swatch);

            swatch.setOnClickListener(new ExitReminderClickListener(color, 0, this));
        }
    }

    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    public static final class ColorSwatchView extends View {
        /**
         * The radius is converted to pixels once, when the class loads, and every swatch shares
         * it.
         */
        public static final int CORNER_RADIUS;
        public final RectF bounds;
        public final Paint paint;

        static {
            CORNER_RADIUS = DensityUtils.dpToPx(6f);
        }

        public ColorSwatchView(Context context) {
            super(context, null, 0);
            // Bounds start empty and are sized by onMeasure, so a draw before the first measure
            // paints nothing.
            this.bounds = new RectF(0f, 0f, 0f, 0f);
            this.paint = new Paint();

            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setAntiAlias(true);
            // Black is the fill until setColor is called, and setColor invalidates so the new
            // color is redrawn.
            this.paint.setColor(Color.BLACK);
            this.invalidate();
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawRoundRect(this.bounds, CORNER_RADIUS, CORNER_RADIUS, this.paint);
        }

        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Bounds come from the spec sizes rather than the measured dimensions, and left and
            // top stay at 0.
            this.bounds.right = MeasureSpec.getSize(widthMeasureSpec);
            this.bounds.bottom = MeasureSpec.getSize(heightMeasureSpec);
        }

        public void setColor(int color) {
            this.paint.setColor(color);
            this.invalidate();
        }
    }

    public interface ColorSelectListener {
    }
}
