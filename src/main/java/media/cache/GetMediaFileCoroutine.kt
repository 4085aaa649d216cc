/*
 * Returns getMediaFileInternal's result unchanged. A found file that fails FileUtils.isValidFile
 * is removed from cacheStorage, and otherwise it is handed to deleteFileCoroutine on the storage's
 * IO dispatcher.
 */
package media.cache

import java.io.File
import kotlinx.coroutines.withContext

internal suspend fun CacheHolder.getMediaFile(
    paths: List<String>,
): Result<File?> {
    return getMediaFileInternal(
        paths = paths
    ).also { result ->
        result.getOrNull()?.also {
            // Remove if no longer valid
            if (!FileUtils.isValidFile(it)) {
                cacheStorage.value.remove(it)
            } else cacheStorage.value.let { storage ->
                withContext(storage.dispatchers.io()) {
                    deleteFileCoroutine(it, storage)
                }
            }
        }
    }
}
