package ad.dispatch;

import android.content.Context;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import animation.AnimationCallback;

/**
 * The view that hosts a rendered ad creative: the creative goes into {@link #container}, and
 * {@link #callback} is told of the creative's events (loaded, started, progress, state changes,
 * ended, failed). The dispatch runnables post those events to the main thread.
 */
public class AnimationHost extends FrameLayout {
    public AnimationCallback<AnimationHost> callback;
    public final FrameLayout container;

    public AnimationHost(Context context) {
        super(context);
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Lays the host out again after its creative changed. */
    public static void refresh(AnimationHost host) {
        host.container.requestLayout();
        host.requestLayout();
        host.invalidate();
    }

    /** A reference to a host that does not keep it alive. */
    public static final class HostRef {
        public final WeakReference<AnimationHost> ref;

        public HostRef(AnimationHost host) {
            this.ref = new WeakReference<>(host);
        }
    }
}
