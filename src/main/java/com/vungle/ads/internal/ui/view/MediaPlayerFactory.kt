/*
 * Wraps MediaPlayer construction in a zero-argument function, and each invoke builds a new player.
 */
package com.vungle.ads.internal.ui.view

import android.media.MediaPlayer
import kotlin.jvm.internal.Lambda

class MediaPlayerFactory :
    Lambda<MediaPlayer>(0), Function0<MediaPlayer> {
    override fun invoke(): MediaPlayer {
        return MediaPlayer()
    }

    companion object {
        /**
         * One shared factory object for all callers.
         */
        val instance: MediaPlayerFactory = MediaPlayerFactory()
    }
}
