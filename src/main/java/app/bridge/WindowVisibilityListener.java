/*
 * Forwards each window visibility change, with the new visibility value, to Eo.a together with the
 * WindowState given at construction; the listener keeps no other state.
 */
package app.bridge;

import android.view.ViewTreeObserver;

import com.inmobi.media.Eo;

import windowstate.WindowState;

public final class WindowVisibilityListener implements ViewTreeObserver.OnWindowVisibilityChangeListener {
    public final WindowState target;

    public WindowVisibilityListener(WindowState windowState) {
        this.target = windowState;
    }

    @Override // android.view.ViewTreeObserver.OnWindowVisibilityChangeListener
    public final void onWindowVisibilityChanged(int i) {
        Eo.a(this.target, i);
    }
}
