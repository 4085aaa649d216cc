/*
 * Runs one bitmap scan by handing the bitmap to the controller's scanner.
 */
package vision.scan

import android.graphics.Bitmap

class BitmapScanCoroutine(
    private val scanner: ScanController,
    private val bitmap: Bitmap
) {
    suspend fun run(): Any? {
        return scanner.scanner.scan(bitmap)
    }
}
