package media;

import android.net.Uri;

import java.util.List;

import collect.FixedList;

/**
 * One item to play: an id, how it is clipped, where it is (a local URI), live and request settings
 * and its metadata. Only the URI decides what the player plays.
 */
public final class MediaSource {
    public final String mediaId;
    public final MediaConfigProperties clipping;
    public final LocalConfiguration localConfiguration;
    public final AdsConfig liveConfiguration;
    public final androidx.media3.common.b_2 metadata;
    public final ClipConfig requestConfig;

    public MediaSource(String mediaId, MediaConfigProperties clipping, LocalConfiguration localConfiguration,
                       AdsConfig liveConfiguration, androidx.media3.common.b_2 metadata, ClipConfig requestConfig) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.metadata = metadata;
        this.requestConfig = requestConfig;
    }

    /** Clipping: start and end in ms; the default plays the whole item. */
    public static final class MediaConfig {
        public static final class Builder {
            public long startPositionMs;
            public long endPositionMs = Long.MIN_VALUE;
        }
    }

    public static final class MediaConfigProperties {
        public final long startPositionMs;
        public final long endPositionMs;

        public MediaConfigProperties(MediaConfig.Builder builder) {
            this.startPositionMs = builder.startPositionMs;
            this.endPositionMs = builder.endPositionMs;
        }
    }

    /** Where the item is and how to read it. */
    public static final class LocalConfiguration {
        public final Uri uri;
        public final String mimeType;
        public final Object drmConfiguration;
        public final List streamKeys;
        public final String customCacheKey;
        public final FixedList subtitleConfigurations;
        public final long imageDurationMs;

        public LocalConfiguration(Uri uri, String mimeType, Object drmConfiguration, List streamKeys,
                                  String customCacheKey, FixedList subtitleConfigurations, long imageDurationMs) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.drmConfiguration = drmConfiguration;
            this.streamKeys = streamKeys;
            this.customCacheKey = customCacheKey;
            this.subtitleConfigurations = subtitleConfigurations;
            this.imageDurationMs = imageDurationMs;
        }
    }

    /** Live-stream settings; unset (C.TIME_UNSET) for a file. */
    public static final class AdsConfig {
        public final long targetOffsetMs;

        public AdsConfig(Builder builder) {
            this.targetOffsetMs = builder.targetOffsetMs;
        }

        public static final class Builder {
            public long targetOffsetMs = -9223372036854775807L;
        }
    }

    /** Request settings of an item; {@link #DEFAULT} has none. */
    public static final class ClipConfig {
        public static final ClipConfig DEFAULT = new ClipConfig();
    }
}
