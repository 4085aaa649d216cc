package app.ui.util

import android.graphics.Bitmap

/**
 * Recycles this bitmap, swallowing any failure.
 */
fun Bitmap.recycleSafely() {
    // Any Throwable from recycle is dropped, and the caller gets no signal.
    runCatching { recycle() }
}
