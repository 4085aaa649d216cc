/*
 * Creates a MediaPlayer bound to the given context through the constructor that takes a Context.
 */
package app.bridge;

import android.content.Context;
import android.media.MediaPlayer;

public final class MediaPlayerFactory {
    public static MediaPlayer createMediaPlayer(Context context) {
        return new MediaPlayer(context);
    }
}
