/*
 * Looks up the request's files in the holder's cache manager.
 */
package app.image

import ad.layout.SourceRequest

// キャッシュから取得を試みる内部関数（コルーチン用）
private suspend fun cacheLookup(helper: BitmapSourceLoader, req: SourceRequest): Any? {
    val manager = helper.bitmapHolder.value
        ?: return Result.failure<Any?>(IllegalStateException("`MediaFileCacheManager` not found, check initialization"))
    return manager.lookup(req.files)
}
