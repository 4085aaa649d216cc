/*
 * Evicts cached media files under one eviction policy chosen from the current free disk fraction.
 * Each file in cacheDir that passes MediaFileFilter and is not held in indexMap has its stored
 * entry scored from age, size and access count. It is removed when that score falls below the
 * policy threshold, and cacheStorage's in-memory entries are cleared afterwards.
 */
package media.cache

internal suspend fun CacheHolder.cleanup(
    config: CacheConfig
) {
    if (config.policies.list.isEmpty()) {
        logger.log("MediaFileCacheManager") {
            "Cleanup is skipped due to empty eviction policy list"
        }
        return
    }

    val freeSpace = settings.diskSpaceChecker.freeSpaceInfo()
    // With disk info, the first policy where minFree <= freeFraction < maxFree wins; for example,
    // a fraction of 0.15 picks a 0.1 to 0.3 policy over a 0.0 to 0.1 one.
    val policy = when (freeSpace) {
        null -> {
            // Has no info about disk space, just use the policy with the highest lower bound
            config.policies.list.maxByOrNull { it.minFree }
        }
        else -> {
            config.policies.list.find {
                it.minFree <= freeSpace.freeFraction &&
                freeSpace.freeFraction < it.maxFree
            }
        }
    }

    // No policy covers the current free space, so cleanup is skipped
    if (policy == null) {
        logger.log("MediaFileCacheManager") {
            "Cleanup is skipped due not existing eviction policy (free space ${freeSpace?.freePercent}%)"
        }
        return
    }

    var removedCount = 0

    cacheDir.listFiles(MediaFileFilter(this@cleanup))?.forEach { file ->
        // Skip active files
        if (synchronized(indexLock) { indexMap[file.path] != null }) {
            return@forEach
        }

        val entry = cacheStorage.value.readEntry(
            file = file
        )

        if (entry != null) {
            val slashIndex = entry.path.indexOf('/')
            // The category is the path prefix before the first slash, so "video/a.mp4" scores its
            // accesses with videoScore, while a path without a slash gets null and otherTypeScore.
            val category = if (slashIndex == -1) null else entry.path.substring(0, slashIndex)
            val score = policy.ageScore.score(System.currentTimeMillis() - entry.lastModified.time) +
                when (policy.sizeLimit.bytes) {
                    // A zero byte limit adds nothing to the score, which avoids dividing by zero.
                    0L -> 0.0
                    else -> (entry.size / policy.sizeLimit.bytes).coerceIn(0.0, 1.0) * policy.sizeLimit.weight
                } +
                when (category) {
                    "video" -> policy.videoScore.score(entry.accesses)
                    else -> policy.otherTypeScore.score(entry.accesses)
                }

            // Only files scoring strictly below the threshold are dropped from storage and then
            // deleted from disk.
            if (score < policy.threshold) {
                removedCount++
                storage.remove(file)
                FileUtils.delete(file)
                logger.log("MediaFileCacheManager") {
                    "Remove from cache: ${file.name}"
                }
            }
        }
    }
    logger.log("MediaFileCacheManager") {
        "Cleanup is finished, total removed count: $removedCount"
    }

    cacheStorage.value.also { storage ->
        synchronized(storage.lock) {
            storage.entries.clear()
        }
    }
}
