package app.ui.util

import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LayoutChangeResumer(
    val view: View,
    private val continuation: CancellableContinuation<View>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, i: Int, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int,
                                i7: Int) {
        // Removed before resuming so the continuation resumes only once; a second resume throws
        // IllegalStateException.
        this.view.removeOnLayoutChangeListener(this)
        continuation.resume(view)
    }
}
