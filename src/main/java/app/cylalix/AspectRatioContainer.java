/*
 * Keeps a container's size in step with another view. ResizeListener is attached as a
 * layout-change listener on the observed view. On each new size it gives the container the
 * observed width and a height equal to the observed height times aspectRatio. The container is
 * held only through a weak reference, so the listener never keeps it alive. The last size seen is
 * kept so that repeated passes with the same size are ignored.
 */
package app.cylalix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import widget.BaseAspectView;

public final class AspectRatioContainer extends BaseAspectView {

    public ResizeListener resizeListener;

    public AspectRatioContainer(Context context) {
        super(context);
    }

    public static final class ResizeListener implements View.OnLayoutChangeListener {

        /**
         * Multiplier applied to the observed height; for example, 0.5 makes the container half as
         * tall as the observed view.
         */
        public final float aspectRatio;
        public final WeakReference<View> containerRef;

        public WeakReference viewRef;
        public int lastWidth;
        public int lastHeight;

        public ResizeListener(AspectRatioContainer container, float aspectRatio) {
            this.aspectRatio = aspectRatio;
            containerRef = new WeakReference<>(container);
        }

        // Resizes the container to the observed view's width and a height scaled by the aspect ratio.
        @Override
        public void onLayoutChange(
                View v,
                int left,
                int top,
                int right,
                int bottom,
                int oldLeft,
                int oldTop,
                int oldRight,
                int oldBottom
        ) {
            if (v == null) return;
            int width = right - left;
            int height = bottom - top;
            // A pass whose size matches the last one handled changes nothing, so it returns before
            // any layout request.
            if (width == lastWidth && height == lastHeight) return;
            final View container = containerRef.get();
            if (container == null) return;
            lastWidth = width;
            lastHeight = height;

            float scaledArea = height * width * aspectRatio;
            float layoutWidth = width;
            // height*width*ratio divided by width leaves height*ratio: 400x300 with ratio 0.5
            // gives 60000/400 = 150. A zero width gives 0/0, which is NaN, and the int cast turns
            // that into 0.
            float layoutHeight = scaledArea / layoutWidth;

            ViewGroup.LayoutParams lp = container.getLayoutParams();
            // Fresh params are created only when none exist. Otherwise the existing object is
            // edited in place, and that needs requestLayout to take effect.
            if (lp == null) {
                container.setLayoutParams(new ViewGroup.LayoutParams(width, (int) layoutHeight));
            } else {
                lp.width = width;
                lp.height = (int) layoutHeight;
                container.requestLayout();
            }
        }
    }
}
