/*
 * Two lazies for media code: the config is taken from the config service through
 * MediaConfigFactory, the cache comes from PlaceholderResolver, and each getter casts the shared
 * value.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

import org.jetbrains.annotations.NotNull;

/**
 * 媒体相关实例的懒加载持有类
 */
public final class MediaProviders {

    @NotNull
    public static final kotlin.Lazy mediaConfig = kotlin.LazyKt.lazy(new MediaConfigFactory(0)); // 返回媒体配置

    /**
     * Nothing is built until getMediaCache or a direct getValue runs.
     */
    @NotNull
    public static final kotlin.Lazy mediaCache = kotlin.LazyKt.lazy(new PlaceholderResolver());  // 返回 MediaCacheRepository 的实例

    /**
     * 获取 MediaCacheRepository 的实例
     * @return MediaCacheRepository
     */
    @NotNull
    public static MediaCacheRepository getMediaCache() {
        return (MediaCacheRepository) mediaCache.getValue();
    }

    /**
     * 获取从配置中取出的 MediaConfig
     * @return MediaConfig
     */
    @NotNull
    public static MediaConfig getMediaConfig() {
        return (MediaConfig) mediaConfig.getValue();
    }
}
