/*
 * Fetches a request's file, decodes it on the IO dispatcher, and on success stores the file with
 * bmp in the holder's cache before returning the bitmap.
 */
package app.image

import ad.layout.SourceRequest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import fileutil.FileUtils
import kotlinx.coroutines.withContext

// ビットマップ読み込みタスクの内部関数
private suspend fun loadBitmapTask(
    helper: BitmapSourceLoader,
    request: SourceRequest,
    bmp: Any?,
    options: BitmapFactory.Options,
): Result<Bitmap> {
    val finfo = helper.fetchInfo(request)
    val file = finfo.getOrNull()
    val bitmap = withContext(helper.coroutineDispatchers.io()) {
        file
            ?.takeIf { FileUtils.isReadable(it) && it.length() > 0L }
            ?.runCatching {
                BitmapFactory.decodeFile(this.path, options)
            }
            ?.getOrNull()
    }

    // If fetchInfo succeeded but decoding failed, finfo holds no exception, so the result is the
    // generic unknown-error failure.
    return if (file != null && bitmap != null) {
        helper.bitmapHolder.value?.store(file, bmp)
        Result.success(bitmap)
    } else {
        val exception = finfo.exceptionOrNull() ?: Exception("Unknown error")
        Result.failure(exception)
    }
}
