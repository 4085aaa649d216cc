/*
 * Installs a fresh LinearLayout as the activity's content view, then has subclasses fill it in
 * populate. setUp is final, so the root always exists before populate runs.
 */
package app.util2

import android.widget.LinearLayout
import androidx.activity.ComponentActivity

internal abstract class LayoutSetup : ActivitySetup {
    final override fun setUp(activity: ComponentActivity) {
        val root = LinearLayout(activity).also { activity.setContentView(it) }
        populate(activity, root)
    }

    abstract fun populate(activity: ComponentActivity, root: LinearLayout)
}
