package nativead;

import android.net.Uri;

/**
 * A native ad's media: the local URI of its video once the video has been loaded (null before),
 * and the ad's event tracker (null when the ad has none).
 */
public class NativeAdMedia implements NativeMediaData {
    public Uri videoUri;
    public adevents.AdCacheConfig eventTracker;
}
