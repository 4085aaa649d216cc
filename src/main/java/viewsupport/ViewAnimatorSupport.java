package viewsupport;

import android.view.View;

import java.lang.ref.WeakReference;

/** Per-view animator handle kept in a ViewSupport map; holds its view weakly. */
public final class ViewAnimatorSupport {
    public final WeakReference<View> view;

    public ViewAnimatorSupport(View view) {
        this.view = new WeakReference<>(view);
    }
}
