/*
 * Runs a one-shot asset fetch from a BitmapLoader and passes the outcome to a Callback. run
 * launches a coroutine in a scope bound to the main dispatcher, fetches through loadAsset on the
 * IO dispatcher, then switches back to main to invoke the callback, while the calling thread waits
 * on a latch. A successful result is split into a Uri and an AdCacheConfig for onAssetLoaded; any
 * failure leads to onLoadStarted instead.
 */
package assets

import android.content.Context
import android.net.Uri
import app.battery.lambda.BitmapLoader
import cache.AdCacheConfig
import coroutine.JobFactory
import dispatch.DispatcherSet
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads an asset on the IO dispatcher and reports the outcome to [Callback]
 * on the main dispatcher; [run] blocks until loading has finished.
 */
internal class AssetLoadTask(
    context: Context,
    private val assetsHolder: Any,
    private val repository: BitmapLoader,
    private val callback: Callback,
    private val sourceName: String
) : Runnable {

    private val dispatchers = DispatcherSet.DEFAULT

    private val scope = CoroutineScope(
        JobFactory.create() + dispatchers.main()
    )

    private val contextRef = WeakReference(context)

    interface Callback {
        fun onLoadStarted(task: AssetLoadTask)
        fun onAssetLoaded(task: AssetLoadTask, bitmap: Uri, userAgentString: AdCacheConfig)
    }

    suspend fun loadAsset() = withContext(dispatchers.io()) {
        // runCatching turns an exception from fetchAsset into a failed Result, so it does not
        // propagate out of the coroutine.
        runCatching {
            repository.fetchAsset(sourceName)
        }
    }

    override fun run() {
        // invokeOnCompletion counts this down whether the coroutine completes normally, fails or
        // is cancelled, so the await below is released in each of those cases.
        val latch = CountDownLatch(1)
        scope.launch {
            val result = withContext(dispatchers.io()) {
                loadAsset().getOrNull()
            }
            if (result != null) {
                val (bitmap, config) = result
                withContext(dispatchers.main()) {
                    callback.onAssetLoaded(this@AssetLoadTask, bitmap, config)
                }
            } else {
                withContext(dispatchers.main()) {
                    callback.onLoadStarted(this@AssetLoadTask)
                }
            }
        }.invokeOnCompletion { latch.countDown() }
        try {
            latch.await()
        } catch (_: InterruptedException) {
            // Restore the interrupt status so the caller can see it
            Thread.currentThread().interrupt()
        }
    }
}
