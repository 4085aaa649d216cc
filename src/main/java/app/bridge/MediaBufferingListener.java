/*
 * Forwards each MediaPlayer buffering update, with the buffered percentage that Android reports,
 * to Mm.a along with the owner given at construction.
 */
package app.bridge;

import android.media.MediaPlayer;

import com.inmobi.media.Mm;
import com.inmobi.media.m9_2;
import com.inmobi.media.n9_2;

public final class MediaBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final m9_2 owner;

    public MediaBufferingListener(n9_2 source) {
        this.owner = source;
    }

    @Override // android.media.MediaPlayer.OnBufferingUpdateListener
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        Mm.a(this.owner, mediaPlayer, i);
    }
}
