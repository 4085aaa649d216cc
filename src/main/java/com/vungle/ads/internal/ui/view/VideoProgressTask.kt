/*
 * Polls an AdVideoView once a second on its handler, refreshing progress and ending the loop once
 * playback stops, pauses or the view is gone.
 */
package com.vungle.ads.internal.ui.view

import java.lang.ref.WeakReference

// Updates the video progress and reschedules itself every second while the video plays.
class VideoProgressTask(adVideoView: AdVideoView) : Runnable {
    /**
     * Weak so that a pending task does not keep a discarded view alive.
     */
    private val adVideoRef: WeakReference<AdVideoView> = WeakReference(adVideoView)
    override fun run() {
        val adVideoView: AdVideoView? = adVideoRef.get()
        if (adVideoView != null) {
            adVideoView.updateProgress()
            if (adVideoView.playing.get()) {
                val mediaPlayer = adVideoView.mediaPlayer
                if (mediaPlayer != null && mediaPlayer.isPlaying && !adVideoView.paused) {
                    adVideoView.handler.postDelayed(this, 1000L)
                }
            }
        }
    }
}
