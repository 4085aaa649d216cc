/*
 * Pairs layout params with a weakly referenced view group; both start unset.
 */
package app.ui.util

import android.view.ViewGroup
import java.lang.ref.WeakReference

class ViewParamsHolder {
    var viewRef: WeakReference<ViewGroup>? = null

    var layoutParams: ViewGroup.LayoutParams? = null
}
