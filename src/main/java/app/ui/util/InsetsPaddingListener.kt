/*
 * Sets a view's padding to the window insets of the chosen type each time insets are applied.
 */
package app.ui.util

import android.view.View
import android.view.WindowInsets

class InsetsPaddingListener(
    val typeInsets: Int
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(selfView: View, windowInsets: WindowInsets): WindowInsets {
        windowInsets
            .getInsets(typeInsets)
            .apply {
                selfView.setPadding(left, top, right, bottom)
            }

        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }
}
