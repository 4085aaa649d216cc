package vision.scan

import android.view.View

/** Picks what a scan captures for a view: the view itself. */
class ResultCollector {
    fun collect(view: View): View = view
}
