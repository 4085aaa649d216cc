package nestedscroll;

import android.view.View;

import java.lang.ref.WeakReference;

/** Per-view animator handle kept in ViewCompatHelper.viewPropertyMap; holds its view weakly. */
public final class ViewPropertyInfo {
    public final WeakReference<View> view;

    public ViewPropertyInfo(View view) {
        this.view = new WeakReference<>(view);
    }
}
