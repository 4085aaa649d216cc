package nativead;

import android.net.Uri;

/** A native ad's media: the local URI of its video once the video has been loaded (null before). */
public class NativeAdMedia implements NativeMediaData {
    public Uri videoUri;
}
