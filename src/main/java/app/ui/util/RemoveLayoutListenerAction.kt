/*
 * Cancellation handler that detaches a layout listener from its view, ignoring the throwable.
 */
package app.ui.util

import android.view.View

class RemoveLayoutListenerAction(
    val targetView: View,
    val listener: LayoutChangeResumer
) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        targetView.removeOnLayoutChangeListener(listener)
    }
}
