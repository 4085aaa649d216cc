/*
 * Converts a Base64Source's data into a Bitmap by passing it through CacheParamsFormatter.decode
 * and then BitmapFactory, and wraps the outcome in a Result.
 */
package app.image

import ad.layout.Base64Source
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import codec.CacheParamsFormatter

// Base64 形式の画像をデコードする内部関数（コルーチン用）
private suspend fun base64Decoder(
    helper: BitmapSourceLoader,
    src: Base64Source,
    options: BitmapFactory.Options,
): Result<Bitmap> {
    // A null from decode and an exception from BitmapFactory both end as a null bitmap, because
    // getOrNull drops the cause.
    val bmp = CacheParamsFormatter.decode(2, src.data)
        ?.runCatching {
            BitmapFactory.decodeByteArray(/* data=              */ this,
                                          /* offset=            */ 0,
                                          /* length=            */ this.size,
                                          /* options=           */ options)
        }?.getOrNull()
    // Every null bitmap, whatever the cause, gives the same generic failure.
    return bmp?.let { Result.success(it) } ?: Result.failure(Exception("Can't decode image from base64"))
}
