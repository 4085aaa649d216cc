/*
 * Keeps the seven values given at construction and, on each scroll change of the observed view
 * tree, passes all of them to the static bj1.a, so that call runs again with the same frame,
 * owner, label, layout params, offset, handler and window manager every time.
 */
package app.util2;

import ads_mobile_sdk.bj1;
import ads_mobile_sdk.lw0;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class ScrollLayoutListener implements ViewTreeObserver.OnScrollChangedListener {
    public final View frame;
    public final lw0 owner;
    public final String label;
    public final android.view.WindowManager.LayoutParams layoutParams;
    public final int offset;
    public final bj1 handler;
    public final WindowManager windowManager;

    /**
     * Every argument is stored unchanged and reused on each scroll event; none is checked for null
     * here.
     */
    public ScrollLayoutListener(FrameLayout frameLayout, lw0 owner, String label, android.view.WindowManager.LayoutParams layoutParams, int offset, bj1 handler, WindowManager windowManager) {
        this.frame = frameLayout;
        this.owner = owner;
        this.label = label;
        this.layoutParams = layoutParams;
        this.offset = offset;
        this.handler = handler;
        this.windowManager = windowManager;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        bj1 handler = this.handler;
        WindowManager windowManager = this.windowManager;
        // Runs on every scroll notification, so bj1.a must be cheap enough to repeat often.
        bj1.a(this.frame, this.owner, this.label, this.layoutParams, this.offset, handler, windowManager);
    }
}
