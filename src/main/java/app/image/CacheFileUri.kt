/*
 * Resolves a request to a file through fetchInfo, stores that file with bmp in the holder's cache,
 * and returns the file's Uri, or passes the fetch failure on.
 */
package app.image

import ad.layout.SourceRequest
import android.net.Uri

// キャッシュファイルへの Uri 取得関数
private suspend fun cacheFileUri(
    helper: BitmapSourceLoader,
    request: SourceRequest,
    bmp: Any?,
): Result<Uri> {
    val finfo = helper.fetchInfo(request)
    val file = finfo.getOrNull()
    if (file != null) {
        // If the holder is empty, nothing is stored, but the Uri is still returned.
        helper.bitmapHolder.value?.store(file, bmp)
        return Result.success(Uri.fromFile(file))
    } else {
        val exception = finfo.exceptionOrNull() ?: Exception("Unknown error")
        return Result.failure(exception)
    }
}
