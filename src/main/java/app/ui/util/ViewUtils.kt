package app.ui.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object ViewUtils {
    fun ViewGroup.addViewSafely(view: View, params: ViewGroup.LayoutParams?): Boolean {
        return runCatching {
            // Detaching first avoids addView's IllegalStateException for a view that already has a
            // parent; any other failure returns false.
            view.removeFromParent()

            // Index -1 appends the view after the existing children
            when {
                params != null -> addView(view, -1, params)
                else -> addView(view, -1)
            }
        }.isSuccess
    }

    /** Suspends until this view has been laid out for its final bounds. */
    suspend fun View.awaitLayout(): View = suspendCancellableCoroutine { continuation ->
        val done = isLaidOut && !isLayoutRequested

        when {
            done -> continuation.resume(this)

            else -> {
                val listener = LayoutChangeResumer(this, continuation)
                // If the wait is cancelled, the listener is removed so the view does not keep the
                // continuation.
                continuation.invokeOnCancellation(RemoveLayoutListenerAction(this,
                                                                             listener))
                addOnLayoutChangeListener(listener)

                // A view that is neither laid out nor waiting for layout would never fire the
                // listener, so a layout pass is forced.
                if (!isLaidOut && !isLayoutRequested) requestLayout()
            }
        }
    }

    /**
     * Returns this view if it is the `android.R.id.content` view, otherwise the nearest
     * ancestor with that id. When no ancestor has it, the topmost view ancestor is
     * returned, or `null` if there is none.
     */
    fun View.findContentView(): View? = when (id == android.R.id.content) {
        true -> this

        else -> {
            var view: View? = null

            for (parent in generateSequence(parent) { it.parent }) {
                // The window root is a ViewParent but not a View; the last View seen is returned.
                if (parent !is View) break
                view = parent
                if (parent.id == android.R.id.content) break
            }
            view
        }
    }
    
    fun View.getRectInWindow(): Rect {
        val array = IntArray(2)
        // Gives the top-left corner in window coordinates; e.g. (10, 40) with a 100x50 size yields
        // Rect(10, 40, 110, 90).
        getLocationInWindow(array)
        return Rect(/* left = */ array[0],
                    /* top = */ array[1],
                    /* right = */ array[0] + width,
                    /* bottom = */ array[1] + height)
    }
    
    fun View?.setGoneDeferred() {
        val view = this ?: return
        // Goes through SafeRunnable, so an exception from the visibility change is swallowed.
        runDeferred(object : SafeRunnable {
            override fun runThrowing() = view.setVisibility(View.GONE)
        })
    }
    
    fun View.removeFromParent() = (parent as? ViewGroup)?.removeView(this)
    
    fun View.removeOnPreDrawListener(listener: ViewTreeObserver.OnPreDrawListener) {
        // A dead ViewTreeObserver throws on removal, hence the isAlive check.
        viewTreeObserver
            .takeIf { observer ->
                observer != null && observer.isAlive()
            }?.removeOnPreDrawListener(listener)
    }
    
    fun View?.setVisibleDeferred() {
        val view = this ?: return
        runDeferred(object : SafeRunnable {
            override fun runThrowing() = view.setVisibility(View.VISIBLE)
        })
    }
}
