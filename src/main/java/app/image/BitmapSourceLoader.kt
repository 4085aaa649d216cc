/*
 * Loads bitmaps and media sources off the main thread and reports each outcome to a callback on
 * the main dispatcher. Every public entry point launches a coroutine in the injected scope, does
 * its work on the io or background dispatcher, and wraps exceptions in Result through runCatching.
 * The lazily created cache holder is consulted first. When it has nothing, the loader decodes the
 * source itself, and prepareSource then passes the decoded value to the holder through h.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import ad.layout.Base64Source
import ad.layout.ErrorMessage
import ad.layout.MediaSource
import ad.layout.SourceRequest
import app.battery.lambda.BitmapLoader
import app.icons.CoroutineDispatchers
import app.result.ResultCallbacks
import app.url.UrlDecoder
import app.webview.MediaPlayerBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.cache.CacheHolder
import media.source.MediaSourceLoader

class BitmapSourceLoader(
    private val provider: () -> CacheHolder?,
    internal val coroutineScope: CoroutineScope,
    internal val coroutineDispatchers: CoroutineDispatchers,

    ) : BitmapLoader{

    /**
     * The provider runs once, on first access. A null result is kept, so every later holder call
     * is skipped and loading falls back to decoding.
     */
    internal val bitmapHolder: CacheHolder? by lazy { provider() }

    override fun loadBitmap(
        mediaSource: MediaSource,
        mediaSourceHolder: Any,
        callback: BitmapLoader.LoadCallback?
    ) {
        coroutineScope.launch {
            // Exceptions from the holder or the decoder arrive here as a failure; a null message
            // becomes "Unknown error".
            fetchBitmap(mediaSource, mediaSourceHolder).onSuccess { bitmap ->
                dispatchResult(callback, bitmap)
            }.onFailure { e ->
                dispatchError(callback, ErrorMessage(e.message ?: "Unknown error"))
            }
        }
    }

    private suspend fun fetchBitmap(
        mediaSource: MediaSource,
        mediaSourceHolder: Any
    ): Result<Bitmap> {
        return withContext(coroutineDispatchers.io()) {
            runCatching {
                // A non-null holder result wins. Otherwise mediaSource.b is decoded, and a null
                // decode throws, so the Result becomes a failure.
                bitmapHolder?.a(mediaSource, mediaSourceHolder)
                    ?: decodeBitmap(mediaSource.b, BitmapFactory.Options().apply {
                        // BitmapFactory rounds this down to a power of two, and any value of 1 or
                        // less keeps full size.
                        inSampleSize = mediaSource.d
                    }).getOrNull() ?: throw IllegalArgumentException()
            }
        }
    }

    internal suspend fun decodeBitmap(source: Base64Source, options: BitmapFactory.Options): Result<Bitmap?> {
        return withContext(coroutineDispatchers.background()){
            runCatching {
                // Only Base64 sources are decoded here; a Url source yields success(null).
                when (source) {
                    is Base64Source.Base64 -> decodeBase64(source.c, options)
                    is Base64Source.Url -> null
                }
            }
        }

    }

    override fun loadSource(
        request: SourceRequest?,
        mediaSourceHolder: Any,
        callback: MediaSourceLoader.SessionCallback?
    ) {
        coroutineScope.launch {
            // If resolveSource fails or returns null, prepareSource runs; if that also fails,
            // items is null.
            val items = resolveSource(request, mediaSourceHolder).getOrNull()
                ?: prepareSource(request, mediaSourceHolder).getOrDefault(null)

            withContext(coroutineDispatchers.main()){
                // A non-null result goes to c; otherwise a is called. Both run on the main
                // dispatcher.
                if (items != null) {
                    callback?.c(items)
                } else {
                    callback?.a()
                }
            }
        }
    }

    override suspend fun resolveSource(
        request: SourceRequest?,
        mediaSourceHolder: Any?
    ): Result<Any?> {
        return withContext(coroutineDispatchers.io()) {
            runCatching {
                bitmapHolder?.a(request, mediaSourceHolder)
            }
        }
    }

    override suspend fun prepareSource(
        request: SourceRequest?,
        mediaSourceHolder: Any?
    ): Result<Any?> {
        return withContext(coroutineDispatchers.io()) {
            runCatching {
                val source = request ?: return@runCatching null
                // A non-zero ordinal decodes a stream frame at inSampleSize 4, e.g. 1920x1080
                // becomes 480x270. Ordinal zero uses the holder argument if it is a Bitmap, else
                // fetchInfo.
                val decodeBitmap = if (source.b.ordinal != 0){
                    decodeSource(source, mediaSourceHolder, BitmapFactory.Options().apply {
                        inSampleSize = 4
                    }).getOrNull() ?: return@runCatching null
                } else {
                    (mediaSourceHolder as? Bitmap) ?: fetchInfo(source).getOrNull() ?: return@runCatching null
                }

                // The value is handed to the holder before it is returned; with no holder this
                // step is skipped.
                bitmapHolder?.h(decodeBitmap)

                return@runCatching decodeBitmap
            }
        }
    }

    override fun updateHolder(mediaSourceHolder: Any) {
        // No dispatcher switch is made and no callback is told the outcome.
        coroutineScope.launch {
            bitmapHolder?.h(mediaSourceHolder)
        }
    }

    override fun requestResult(
        request: SourceRequest?,
        mediaSourceHolder: Any,
        callback: ResultCallbacks.ResultCallback?
    ) {
        coroutineScope.launch {
            // A null request or a failed fetch leaves icon null, which routes to b.
            val icon = request?.let { fetchInfo(it).getOrDefault(null) }
            when (icon != null){
                true -> withContext(coroutineDispatchers.main()){callback?.e(icon)}
                else -> withContext(coroutineDispatchers.main()){callback?.b()}
            }
        }
    }

    internal suspend fun decodeSource(
        request: SourceRequest,
        mediaSourceHolder: Any?,
        options: BitmapFactory.Options
    ): Result<Bitmap?> {
        return withContext(coroutineDispatchers.io()) {
            val uri = parseStreamUri(request, mediaSourceHolder).getOrNull()
                ?: return@withContext Result.success(null)
            val retriever = MediaMetadataRetriever()
            // Errors from setDataSource or frame extraction become a failure. The retriever is
            // released in every case, and errors from release are swallowed.
            retriever.runCatching {
                setDataSource(request.c, uri)
                // The time is in microseconds, so this asks for the sync frame nearest 1 ms.
                // Without a frame, the embedded picture is decoded with the caller's options.
                getFrameAtTime(1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    ?: embeddedPicture?.let { arr ->
                        BitmapFactory.decodeByteArray(arr, 0, arr.size, options)
                    }
            }.also { runCatching { retriever.release() } }
        }
    }

    internal suspend fun parseStreamUri(
        request: SourceRequest,
        mediaSourceHolder: Any?
    ): Result<Uri?> {
        // Ordinals other than 0 and 1 throw here, outside any runCatching. The exception reaches
        // prepareSource's runCatching and becomes a failure.
        return when (request.b.ordinal){
            0 -> resolveUrl(request.a, mediaSourceHolder)
            1 -> {
                // An empty list throws NoSuchElementException, which propagates the same way.
                val url = request.a.first()
                val uri = runCatching {
                    Uri.parse(UrlDecoder.decode(url))
                }.getOrNull()
                // A parse failure carries the raw url in its message; decodeSource reads it as
                // null and returns success(null).
                uri?.let { Result.success(uri) } ?: Result.failure(Exception("Can't parse video stream url - $url"))

            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    internal suspend fun fetchInfo(
        request: SourceRequest,
    ) = withContext(coroutineDispatchers.io()) {
        decodeBitmap(
            Base64Source.Url(request.f, request.j),
            BitmapFactory.Options())
    }

    private suspend fun resolveUrl(
        urls: List<*>,
        mediaSourceHolder: Any?
    ): Result<Uri?> {
        return withContext(coroutineDispatchers.io()){
            // A null holder argument, an empty list or a non-String first element all throw, and
            // each becomes a failure.
            runCatching {
                (if (mediaSourceHolder != null) Uri.parse(urls.first() as String) else null)
                    ?: throw IllegalStateException()
            }
        }
    }

    private suspend fun dispatchResult(callback: BitmapLoader.LoadCallback?, bitmap: Bitmap) {
        withContext(coroutineDispatchers.main()) {
            callback?.f(bitmap)
        }
    }

    private suspend fun dispatchError(callback: BitmapLoader.LoadCallback?, error: ErrorMessage) {
        withContext(coroutineDispatchers.main()) {
            callback?.f(error)
        }
    }

    abstract class LoaderBase(
        private val callback: ResultCallbacks.ResultCallback?,
        private val coroutineScope: CoroutineScope,
        private val coroutineDispatchers: CoroutineDispatchers
    ) : MediaPlayerBase.PlayerListener
}
