package app.ui.util

import android.content.Context
import android.util.DisplayMetrics

/**
 * Density is pixels per dp; e.g. at 2.0, 48dp spans 96px.
 */
object ContextMetrics {
    /**
     * The display metrics of this context's resources.
     */
    val Context.displayMetrics2: DisplayMetrics get() = resources.displayMetrics

    /**
     * The display density factor of this context.
     */
    val Context.density: Float get() = displayMetrics2.density
}
