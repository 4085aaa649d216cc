/*
 * Builds one set of decode options and sends a MediaSource to either the request path or the
 * Base64 path on helper.
 */
package app.image

import ad.layout.Base64Source
import ad.layout.MediaSource
import ad.layout.SourceRequest
import android.graphics.Bitmap
import android.graphics.BitmapFactory

// コルーチン内でソースをデコードする内部ヘルパー関数
private suspend fun decodeSourceBlock(
    src: MediaSource,
    helper: BitmapSourceLoader,
    bmp: Any?
): Any? {
    // RGB_565 stores two bytes per pixel, so a 100x100 image needs 20,000 bytes.
    val options = BitmapFactory.Options().apply {
        inPreferredConfig = Bitmap.Config.RGB_565
        inJustDecodeBounds = false
    }
    // With no else branch, this when must cover every MediaSource subtype, so a new subtype needs
    // a branch here.
    return when (src) {
        is SourceRequest -> helper.decodeSource(src, bmp, options)
        is Base64Source -> helper.decodeBitmap(src, options)
    }
}
