package com.moloco.sdk.internal.unity_bridge.internal;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import media.VideoSize;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;

/**
 * Posted on the video player's surface when the frame size is known (kind 1): sizes the surface to
 * the largest box with the frame's shape that fits inside its parent, centred.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public b_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        VideoPlayerActivity activity = (VideoPlayerActivity) target;
        VideoSize size = (VideoSize) value;
        SurfaceView surfaceView = activity.surfaceView;
        View parent = (View) surfaceView.getParent();
        int boxWidth = parent.getWidth();
        int boxHeight = parent.getHeight();
        if (boxWidth == 0 || boxHeight == 0) {
            return;
        }
        float frameRatio = size.width * size.pixelWidthHeightRatio / size.height;
        int width = boxWidth;
        int height = Math.round(boxWidth / frameRatio);
        if (height > boxHeight) {
            height = boxHeight;
            width = Math.round(boxHeight * frameRatio);
        }
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.width = width;
        params.height = height;
        surfaceView.setLayoutParams(params);
    }
}
