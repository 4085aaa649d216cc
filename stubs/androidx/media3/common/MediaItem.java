// Stand-in for androidx.media3.common.MediaItem (media3 is not served at a version the build's AndroidX line takes): the address of one piece of media; only fromUri, which the app calls.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri));
    }
}
