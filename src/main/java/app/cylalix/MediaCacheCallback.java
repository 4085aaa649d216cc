/*
 * Runs after a disk-space check finishes. If the loader's settings enable caching, it logs the
 * start message and launches a cache-writing block in the loader's scope. If caching is disabled,
 * the result is ignored.
 */
package app.cylalix;

import media.cache.CacheHolder;
import media.cache.CacheMessages;
import media.cache.CacheWriteBlock;
import storage.DiskSpaceChecker;

public final class MediaCacheCallback implements DiskSpaceChecker.Listener {

    public final CacheHolder loader;

    public MediaCacheCallback(final CacheHolder loader) {
        this.loader = loader;
    }

    @Override
    public void onSpaceChecked(final DiskSpaceChecker.FreeSpaceInfo info) {
        CacheHolder.CacheConfig config = loader.config;
        if (config.settings.enabled) {
            loader.logger.log("MediaFileCacheManager", CacheMessages.startCaching);
            k00.h_2.c((k00.m0_2) loader.scope.getValue(),
                    null,
                    null,
                    new CacheWriteBlock(config, loader, null),
                    3
            );
        }
    }
}
