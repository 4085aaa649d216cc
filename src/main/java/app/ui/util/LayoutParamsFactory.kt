/*
 * Each read builds new match-parent layout params, so callers never share one instance.
 */
package app.ui.util

import android.view.ViewGroup

object LayoutParamsFactory {
    val MATCH_PARENT: ViewGroup.LayoutParams
        get() = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
