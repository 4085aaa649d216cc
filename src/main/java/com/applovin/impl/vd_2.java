/*
 * render clears rendering on every way out, logs runtime errors, and loops once more whenever
 * renderPending is set again during a pass. draw paints the background and then both sides under
 * view.lock. drawSide fits one side's sample bitmap into the view, clips it to its part of the
 * split and applies the view's matrix.
 */
package com.applovin.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.SurfaceHolder;

import app.beforeafter.BigImageBeforeAfterSource;
import beforeafter.RenderState;
import ora.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterImageView;

/**
 * Background step chosen by kind; kind 1 draws the before/after image view onto its surface: the
 * before image left of the slider, the after image right of it, both fitted to the view. Runs
 * again while redraws were asked for during a draw.
 */
public final class vd_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public vd_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                render((BeforeAfterImageView) target, (SurfaceHolder) arg);
        }
    }

    private static void render(BeforeAfterImageView view, SurfaceHolder holder) {
        try {
            do {
                // Cleared before drawing, so a redraw asked for during this pass sets it again and
                // the loop runs one more time.
                view.renderPending = false;
                // A holder that no longer matches the view's holder is not drawn on.
                if (view.surfaceHolder != holder) {
                    break;
                }
                Canvas canvas = holder.lockCanvas();
                // lockCanvas gives null when no canvas can be had, and the pass then ends without
                // drawing.
                if (canvas == null) {
                    break;
                }
                try {
                    draw(view, canvas);
                } finally {
                    // Unlocking in finally posts the frame even if drawing throws, so the surface
                    // is never left locked.
                    holder.unlockCanvasAndPost(canvas);
                }
                // needsRender is cleared only after a frame has been posted.
                view.needsRender = false;
            } while (view.renderPending);
        } catch (RuntimeException e) {
            BeforeAfterImageView.LOGGER.error("Render failed", e);
        } finally {
            // Cleared on every exit path, so a later request can start a new render.
            view.rendering = false;
        }
    }

    private static void draw(BeforeAfterImageView view, Canvas canvas) {
        RenderState state = view.renderState;
        canvas.drawColor(view.photoBackgroundColor);
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        // The slider's offset is from the middle: the split is where the right side begins.
        float split = width - view.getRightSideWidth();
        synchronized (view.lock) {
            drawSide(view, canvas, view.beforeRenderer, 0.0f, split, width, height, state);
            drawSide(view, canvas, view.afterRenderer, split, width, width, height, state);
        }
        if (view.debugMode) {
            canvas.drawRect(0.0f, 0.0f, split, height, state.debugPaint);
            canvas.drawText("offset " + view.sliderOffset, 10.0f, 30.0f, state.debugPaint);
        }
    }

    private static void drawSide(BeforeAfterImageView view, Canvas canvas, BigImageBeforeAfterSource source,
                                 float clipLeft, float clipRight, float width, float height, RenderState state) {
        // A missing or released source leaves its side showing only the background colour.
        if (source == null || source.released) {
            return;
        }
        Bitmap bitmap = source.sampleBitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // Fit the whole image into the view, centred.
        float scale = Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        RectF dst = state.dstRect;
        dst.set((width - w) / 2.0f, (height - h) / 2.0f, (width + w) / 2.0f, (height + h) / 2.0f);
        canvas.save();
        // The clip is set before the matrix, so the split stays in view coordinates while the
        // matrix moves the image.
        canvas.clipRect(clipLeft, 0.0f, clipRight, height);
        canvas.concat(view.matrix);
        canvas.drawBitmap(bitmap, null, dst, state.bitmapPaint);
        // Restoring drops this side's clip and matrix, so the other side starts from an unchanged
        // canvas.
        canvas.restore();
    }
}
