package nestedscroll;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * The animator handle that v0_2 keeps per view (in v0_2.a); it holds its view weakly.
 */
public final class d1_2 {
    public final WeakReference<View> view;

    public d1_2(View view) {
        this.view = new WeakReference<>(view);
    }
}
