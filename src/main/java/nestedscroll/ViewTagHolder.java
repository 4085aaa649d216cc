package nestedscroll;

import android.view.View;

import java.lang.ref.WeakReference;

/** Per-view animator handle kept in ViewCompatHelper.holderMap; holds its view weakly. */
public final class ViewTagHolder {
    public final WeakReference<View> view;

    public ViewTagHolder(View view) {
        this.view = new WeakReference<>(view);
    }
}
