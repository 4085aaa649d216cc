/*
 * Resolves a request through resolveSource and reports the outcome to a MediaUris callback with
 * dispatchResult or dispatchError.
 */
package app.image

import ad.layout.ErrorMessage
import ad.layout.SourceRequest
import media.MediaUris

// Uri を解決して結果をコールバックに通知するコルーチンブロック
private suspend fun resolveUri(
    helper: BitmapSourceLoader,
    src: SourceRequest,
    bmp: Any?,
    callback: MediaUris.Callback,
) {
    val resolveUri = helper.resolveSource(src, bmp)
    val resolveUri1 = resolveUri.getOrNull()
    if (resolveUri1 != null) {
        helper.dispatchResult(callback, resolveUri1)
    } else {
        // A failure with no exception, or an exception with no message, is reported as Unknown
        // error.
        val exception = resolveUri.exceptionOrNull() ?: Exception("Unknown error")
        helper.dispatchError(callback, ErrorMessage(exception.message ?: "Unknown error"))
    }
}
