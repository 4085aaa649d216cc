/*
 * Resumes a coroutine with the view on its first layout change, then stops listening.
 */
package app.ui.util

import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LayoutChangeResumer(
    val view: View,
    private val continuation: CancellableContinuation<View>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
                                oldRight: Int, oldBottom: Int) {
        // Removed first so a later layout change cannot resume the same continuation a second
        // time.
        this.view.removeOnLayoutChangeListener(this)
        continuation.resume(view)
    }
}
