/*
 * Passes a SourceRequest to parseStreamUri with bmp, and returns a failed Result naming the source
 * for any other MediaSource.
 */
package app.image

import ad.layout.MediaSource
import ad.layout.SourceRequest

// SourceRequest のみを処理し、それ以外の MediaSource は失敗として返す内部関数（コルーチン用）
private suspend fun fetchMediaSource(
    src: MediaSource,
    helper: BitmapSourceLoader,
    bmp: Any?
): Any? {
    return when (src) {
        is SourceRequest -> helper.parseStreamUri(src, bmp)
        else -> Result.failure<Any?>(Exception("Unsupported media source type: $src"))
    }
}
