package viewsupport;

import android.view.View;

import java.lang.ref.WeakReference;

/** Per-view animator handle kept in a ViewSupport map; holds its view weakly. */
public final class ViewAnimation {
    public final WeakReference<View> view;

    public ViewAnimation(View view) {
        this.view = new WeakReference<>(view);
    }
}
