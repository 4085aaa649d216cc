/*
 * A WebView that takes part in vertical nested scrolling and learns its page's content height from
 * JavaScript. Each touch event is first turned into nested pre-scroll and scroll dispatches
 * through a NestedScrollHelper, and then the WebView handles it itself. When the view is built in
 * a FragmentActivity, its client injects two scripts after each page load. Those scripts call
 * JsBridge under the name JsInternal, and JsBridge writes the content height into this view's
 * public fields. The nested-scrolling overrides forward to the helper and pass touch type 0
 * wherever the helper takes a type.
 */
package app.webview2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.view.ThWebView;

import app.core.ThLogger;

import nestedscroll.NestedScrollHelper;

public class NestedWebView extends ThWebView implements NestedScrollingChild {
    public static final ThLogger LOG = new ThLogger("NestedWebView2");

    public final NestedScrollHelper nestedScrollHelper;
    /**
     * Reused output array for the pre-scroll; index 1 is read as the vertical distance the parent
     * consumed.
     */
    public final int[] scrollConsumed = new int[2];
    /**
     * Reused by both dispatches; index 1 is read as how far the view moved in the window, so that
     * lastTouchY can be shifted to match.
     */
    public final int[] scrollOffset = new int[2];

    /**
     * Y of the last touch, corrected for window movement, so that the next move's delta is
     * measured from the same reference point.
     */
    public int lastTouchY;
    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL; a move only dispatches a nested scroll while
     * it is set.
     */
    public boolean hasDownEvent;

    /**
     * Page height in device pixels, written by JsBridge; it stays 0 until the first report
     * arrives.
     */
    public float webContentHeight = 0;
    public float viewHeight = 0;

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be built before the setNestedScrollingEnabled call below, because that override
        // dereferences the helper.
        this.nestedScrollHelper = new NestedScrollHelper(this);
        setNestedScrollingEnabled(true);

        // enable JS
        getSettings().setJavaScriptEnabled(true);
        JsBridge jsBridge = new JsBridge(this);
        // The name JsInternal must match the object that the injected scripts call.
        addJavascriptInterface(jsBridge, "JsInternal");

        // Only a FragmentActivity context gets the client that injects the reporting scripts, so
        // elsewhere webContentHeight stays 0.
        if (context instanceof FragmentActivity) {
            setWebViewClient(new NestedWebViewClient((FragmentActivity) context));
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return nestedScrollHelper.nestedScrollingEnabled;
    }

    // The scroll type 0 passed to the helper is touch input.
    @Override
    public final boolean startNestedScroll(int axes) {
        return nestedScrollHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll(0);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return nestedScrollHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                              int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, offsetInWindow, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Every event ends up passed to the WebView below, so the page scrolls itself as well as
        // offering scroll to its parent.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) ev.getY();
                // 2: vertical scroll axis
                startNestedScroll(2);
                hasDownEvent = true;
                break;

            case MotionEvent.ACTION_MOVE:
                final int y = (int) ev.getY();
                // Positive when the finger moves up. For example, lastTouchY 500 and y 480 give
                // 20; if the parent consumes 12 in the pre-scroll, 8 remain.
                int deltaY = lastTouchY - y;

                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                }

                if (hasDownEvent) {
                    // Subtracting the pre-scroll window offset keeps the reference point fixed
                    // when the parent moved this view; for example, y 480 with offset 12 stores
                    // 468.
                    lastTouchY = y - scrollOffset[1];
                    // The whole remaining delta is reported as unconsumed, with nothing consumed.
                    // Any further window shift is removed from lastTouchY again.
                    if (dispatchNestedScroll(0, 0, 0, deltaY, scrollOffset)) {
                        lastTouchY -= scrollOffset[1];
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Without this, later moves that arrive before a new DOWN would keep dispatching
                // nested scrolls.
                hasDownEvent = false;
                stopNestedScroll();
                break;
        }

        return super.onTouchEvent(ev);
    }

    public static class NestedWebViewClient extends ThWebView.ThWebViewClient {
        public NestedWebViewClient(FragmentActivity activity) {
            super(activity);
        }

        /**
         * The first script adds a ResizeObserver to the body and a one-second timer, and both
         * report body scrollHeight. The bw_sizeObserver marker on the body stops a repeated call
         * for the same document from adding a second observer. The second script normalizes the
         * theme-color meta content by setting it as a canvas fillStyle and reading it back, then
         * reports it, or null when there is no such tag.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // The superclass handler runs first. Both scripts are evaluated with a null callback,
            // so their results are discarded.
            super.onPageFinished(view, url);
            // report the content height
            view.evaluateJavascript(
                    """
                            (function() {
                                var jsLog = function(msg) {
                                    console.log(msg);
                                    JsInternal.jsLog(msg);
                                };

                                var report_content_height = function() {
                                     //jsLog("==> resize, body.scrollHeight: " + document.body.scrollHeight);
                                     JsInternal.onGetContentHeight(document.body.scrollHeight);
                                };

                                if (document.body.bw_sizeObserver === undefined) {
                                    var observer = new ResizeObserver(report_content_height);
                                    document.body.bw_sizeObserver = observer;
                                    observer.observe(document.body);
                                    setInterval(report_content_height, 1000);
                                    jsLog('inject observer');

                                } else {
                                    jsLog('already has observer');
                                }
                            })();""",
                    null);
            // report the theme-color
            view.evaluateJavascript(
                    """
                    (function() {
                        function standardizeColor(cssColor) {
                            var canvasElement = document.createElement("canvas");
                            var ctx = canvasElement.getContext("2d");
                            ctx.fillStyle = cssColor;
                            var c = ctx.fillStyle;
                            canvasElement.remove();
                            return c;
                        }

                        var themeColor = document.head.querySelector("[name~=theme-color][content]");
                        if (themeColor !== null) {
                            JsInternal.onGetThemeColor(standardizeColor(themeColor.content));

                        } else {
                            JsInternal.onGetThemeColor(null);
                        }
                    })();
                    """, null);
        }
    }

    /**
     * Last reported height in device pixels, or 0 before any report.
     */
    public float getWebContentHeight() {
        return webContentHeight;
    }

    public interface NestedWebViewCallback {
    }

    public void setNestedWebViewCallback(NestedWebViewCallback nestedWebViewCallback) {
    }
}
