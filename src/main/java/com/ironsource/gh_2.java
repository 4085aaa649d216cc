package com.ironsource;

import android.view.SurfaceView;
import android.view.ViewGroup;

import media.VideoSize;
import ui.listener.VideoSizeListener;

/**
 * Posted work chosen by kind (R8-merged). Kind 1: a task handed to a presenter's executor (a is
 * the Runnable, b its ads.TaskCallback), run there. Kind 2: a VideoSizeListener (a) fitting the
 * USB flash disk video's SurfaceView to the new video size (b): the view keeps its width and takes
 * the height of the video's aspect ratio.
 */
public final class gh_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public gh_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((Runnable) a).run();
                return;
            default: {
                SurfaceView surfaceView = ((VideoSizeListener) a).activity.surfaceView;
                VideoSize videoSize = (VideoSize) b;
                // The activity may have been destroyed before this posted task ran.
                if (surfaceView == null) {
                    return;
                }
                int width = surfaceView.getWidth();
                if (width <= 0 || videoSize.width <= 0) {
                    return;
                }
                ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
                params.height = (int) (width * videoSize.height / (videoSize.width * videoSize.pixelWidthHeightRatio));
                surfaceView.setLayoutParams(params);
            }
        }
    }
}
