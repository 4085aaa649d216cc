/*
 * Draws a horizontal usage bar over a fixed background, filled to percent of the view width with a
 * 4 dp round-capped stroke. Modes 0 and 1 draw one bar through drawBar, in the primary colour or
 * the mobile colour. Mode 2 splits the bar between primaryTraffic and mobileTraffic by their share
 * of the total. Every x coordinate is mirrored as width minus x when the layout is right-to-left.
 */
package ora.lib.networktraffic.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import utils.DensityUtils;
import utils.PackageUtils;

public class NetworkTrafficUsageBarView extends View {
    public final Paint paint;

    /**
     * Starts in the split mode; values other than 0, 1 and 2 draw nothing.
     */
    public int mode = 2;
    public long primaryTraffic = 0L;
    public long mobileTraffic = 0L;

    /**
     * Length of the filled bar as a whole-number percentage of the view width.
     */
    public int percent;

    public NetworkTrafficUsageBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setBackground(ContextCompat.getDrawable(context, R.drawable.bg_network_traffic_usage_bar));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(4f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ContextCompat.getColor(context, antivirus.security.clean.master.battery.ora.R.color.colorPrimary));
    }

    public final void drawBar(Canvas canvas, int color, boolean debug) {
        int width = getWidth();
        float strokeWidth = DensityUtils.dpToPx(4f);
        // The line runs along y = r and starts at x = r, so the round caps, which extend r past
        // each end, stay inside the view.
        float r = (strokeWidth / 2);
        // Integer arithmetic: width 300 and percent 33 give 99, minus r.
        float stop = (width * percent / 100) - r;
        if (debug) {
            // The debug flag, passed by the split mode's single-source cases, keeps a minimum
            // length of two strokes past the cap even at a low percent.
            stop = Math.max(stop, 2 * strokeWidth + r);
        } else {
            stop = Math.max(stop, r);
        }
        float[] pts = new float[4];
        if (PackageUtils.isRtl(getContext())) {
            // RTL
            pts[0] = (width - r);
            pts[1] = r;
            pts[2] = (width - stop);
            pts[3] = r;
        } else {
            pts[0] = r;
            pts[1] = r;
            pts[2] = stop;
            pts[3] = r;
        }

        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLines(pts, paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (mode) {
            case 0: {
                int color = ContextCompat.getColor(getContext(), antivirus.security.clean.master.battery.ora.R.color.colorPrimary);
                drawBar(canvas, color, false);
                break;
            }
            case 1: {
                int color = ContextCompat.getColor(getContext(), R.color.network_traffic_mobile);
                drawBar(canvas, color, false);
                break;
            }
            case 2: {
                int colorMobile = ContextCompat.getColor(getContext(), R.color.network_traffic_mobile);
                int colorWifi = ContextCompat.getColor(getContext(), antivirus.security.clean.master.battery.ora.R.color.colorPrimary);
                long sum = primaryTraffic + mobileTraffic;
                // With no traffic nothing is drawn; if only one source has traffic, the whole bar
                // takes that source's colour.
                if (sum == 0) {
                    return;
                } else if (primaryTraffic == 0) {
                    drawBar(canvas, colorMobile, true);
                    return;
                } else if (mobileTraffic == 0) {
                    drawBar(canvas, colorWifi, true);
                    return;
                }
                int width = getWidth();
                float strokeWidth = DensityUtils.dpToPx(4f);
                float r = (strokeWidth / 2);
                float stop = (width * percent / 100) - r;
                // This minimum length leaves room for both coloured parts.
                stop = Math.max(stop, 2 * strokeWidth + r);
                // Primary share of the length, clamped so each side keeps at least one stroke
                // width. With stop 196, primary 3 and mobile 1, divider is 147, inside the clamp
                // range of 12 to 188 when the stroke is 8 px.
                float divider = stop * primaryTraffic / sum;
                divider = Math.max(divider, r + (strokeWidth));
                divider = Math.min(divider, stop - strokeWidth);
                float[] pts = new float[4];
                if (PackageUtils.isRtl(getContext())) {
                    // RTL
                    pts[0] = (width - r);
                    pts[1] = r;
                    pts[2] = (width - divider);
                    pts[3] = r;
                } else {
                    pts[0] = r;
                    pts[1] = r;
                    pts[2] = divider;
                    pts[3] = r;
                }

                paint.setColor(colorWifi);
                paint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawLines(pts, paint);

                if (PackageUtils.isRtl(getContext())) {
                    // RTL
                    pts[0] = (width - (divider + r));
                    pts[1] = r;
                    pts[2] = (width - (divider + r));
                    pts[3] = r;
                } else {
                    // Zero-length segment at the seam, drawn in the mobile colour with a square
                    // cap rather than a round one.
                    pts[0] = divider + r;
                    pts[1] = r;
                    pts[2] = divider + r;
                    pts[3] = r;
                }

                paint.setColor(colorMobile);
                paint.setStrokeCap(Paint.Cap.SQUARE);
                canvas.drawLines(pts, paint);

                if (PackageUtils.isRtl(getContext())) {
                    // RTL
                    pts[0] = (width - (divider + r));
                    pts[1] = r;
                    pts[2] = (width - stop);
                    pts[3] = r;
                } else {
                    // The mobile part runs from just past the seam to the bar's end, round-capped
                    // again.
                    pts[0] = divider + r;
                    pts[1] = r;
                    pts[2] = stop;
                    pts[3] = r;
                }

                paint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawLines(pts, paint);
                break;
            }
            default: {
                break;
            }
        }
    }
}
