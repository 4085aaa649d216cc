/*
 * Wraps an ExoPlayerImpl and a PlayerView behind the BasePlayerAdapter interface, so callers drive
 * playback through the base class API. The constructor builds the player, registers a
 * PlayerListener that turns player callbacks into the base class's notify calls, and attaches a
 * controller-less PlayerView. setDataSource replaces the player's whole media list with one item
 * for the given Uri by editing the player's fields directly and posting the new list to the
 * internal player. destroy stops the progress tracker, releases the internal player, resets the
 * player's state and detaches the view.
 */
package app.player

import android.content.Context
import android.net.Uri
import android.view.Surface
import android.view.View
import app.battery.gradient.k_2
import ct.t0_2
import dh.q2_2
import errors.PlayerError
import gj.v0_2
import gj.w0_2
import gj.y_2
import io.bidmachine.media3.exoplayer.ExoPlayer
import io.bidmachine.media3.exoplayer.ExoPlayerImpl
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal
import io.bidmachine.media3.exoplayer.MediaSourceList
import io.bidmachine.media3.ui.PlayerView
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import js.m_2
import js.o_2
import js.p_2
import js.q_2
import js.u_2
import js.w_2
import ms.h0_2
import playback.BasePlayerAdapter
import qs.d1_2
import qs.f0_2
import qs.g1_2
import qs.p0_2
import tasks.Cancellable
import threading.MainThread

/**
 * The player and view are created once per adapter in init and are never reassigned; destroy
 * releases the player but keeps both references.
 */
class Media3PlayerAdapter(context: Context) : BasePlayerAdapter() {
    @JvmField
    val player: ExoPlayerImpl
    @JvmField
    val playerView: PlayerView
    
    init {
        val builder = ExoPlayer.Builder(context)
        // The builder's v flag is checked and then set to true before ExoPlayerImpl is built from
        // it.
        q2_2.g(!builder.v)
        builder.v = true
        player = ExoPlayerImpl(builder)
        // The listener is registered before the view is bound, so it is in place for any callbacks
        // the binding causes.
        player.m.a(PlayerListener())
        
        playerView = PlayerView(context)
        playerView.setPlayer(player)
        playerView.setUseController(false)
    }
    
    override fun getView(): View {
        return playerView
    }
    
    /**
     * Builds a single media item, turns it into media sources, swaps them in for the player's
     * current list, and then sends the new list to the internal player.
     */
    override fun setDataSource(uri: Uri?) {
        val clippingBuilder = o_2.a_2.a_3()
        val emptyMap = w0_2.g
        val emptyIterator = y_2.b
        val emptyList = v0_2.e
        val streamKeys = Collections.EMPTY_LIST
        val subtitles = v0_2.e
        val liveBuilder = o_2.d_2.a_2()
        val requestMetadata = o_2.f_2.a
        // With a null uri the item gets no local configuration, so it carries nothing to load.
        val localConfiguration = if (uri != null) {
            o_2.e_2(uri, null, null, streamKeys, subtitles, -9223372036854775807L)
        } else null
        val mediaItem = o_2("", o_2.b_2(clippingBuilder), localConfiguration, o_2.d_2(liveBuilder), q_2.B, requestMetadata)
        val mediaItems = y_2.E(mediaItem)
        player.x0()
        val mediaSources = ArrayList<ct.y_2>()
        for (i in 0 until mediaItems.d) {
            mediaSources.add(player.r.c(mediaItems.get(i) as o_2))
        }
        player.x0()
        player.h0(player.h0)
        player.getCurrentPosition()
        player.I++
        val holderSnapshots = player.p
        // All existing snapshots are removed from the last index down, and M is updated with the
        // removed count before the new holders are added.
        if (!holderSnapshots.isEmpty()) {
            val size = holderSnapshots.size
            for (i in size - 1 downTo 0) {
                holderSnapshots.removeAt(i)
            }
            player.M = player.M.a(size)
        }
        val holders = ArrayList<MediaSourceList.MediaSourceHolder>()
        // Each new holder is paired with a snapshot at the same index, so holderSnapshots and
        // holders stay in the same order.
        for (i in 0 until mediaSources.size) {
            val holder = MediaSourceList.MediaSourceHolder(mediaSources[i], player.q)
            holders.add(holder)
            holderSnapshots.add(i, ExoPlayerImpl.MediaSourceHolderSnapshot(holder.b, holder.a))
        }
        player.M = player.M.g(holders.size)
        val timeline = g1_2(holderSnapshots, player.M)
        val isTimelineEmpty = timeline.p()
        val windowCount = timeline.e
        // A non-empty timeline should never report a window count of -1 or less; if it does, m_2
        // is thrown before any state is changed.
        if (!isTimelineEmpty && -1 >= windowCount) {
            throw m_2()
        }
        val windowIndex = timeline.a(player.H)
        val maskedInfo: d1_2 = player.l0(player.h0, timeline, player.m0(timeline, windowIndex, -9223372036854775807L))
        var playbackState = maskedInfo.e
        // Example: one item gives windowCount 1; with windowIndex 0 and a state other than 1, the
        // state becomes 2. An empty timeline or an out-of-range index gives 4, which the listener
        // treats as completed.
        if (windowIndex != -1 && playbackState != 1) {
            if (!timeline.p() && windowIndex < windowCount) {
                playbackState = 2
            } else {
                playbackState = 4
            }
        }
        val newInfo = ExoPlayerImpl.k0(maskedInfo, playbackState)
        val internalPlayer: ExoPlayerImplInternal = player.l
        val startPositionUs = h0_2.L(-9223372036854775807L)
        val shuffleOrder: t0_2 = player.M
        // The holders, M, window index and start position are posted as message 17, and b() on the
        // result sends it to the internal player's handler.
        internalPlayer.h.d(17, ExoPlayerImplInternal.MediaSourceListUpdateMessage(holders, shuffleOrder, windowIndex, startPositionUs)).b()
        // Publishes the new info; the third argument is true only when its b.a differs from the
        // current one and the current h0.a.p() is false.
        player.v0(newInfo, 0, !player.h0.b.a.equals(newInfo.b.a) && !player.h0.a.p(), 4, player.g0(newInfo), -1, false)
    }
    
    override fun pause() {
        player.pause()
    }
    
    override fun play() {
        player.s()
    }
    
    override fun stop() {
        player.x0()
        player.s0(null)
        val emptyCues = ls.b_2.b
        val emptyList = v0_2.e
        val positionUs = player.h0.s
        player.b0 = ls.b_2(emptyList)
    }
    
    override fun prepare() {
        player.a()
    }
    
    override fun setVolume(volume: Float) {
        player.x0()
        // Bounds the value to 0..1 through h0_2.g, so for example 1.5 is stored as 1.0.
        val clampedVolume = h0_2.g(volume, 0.0f, 1.0f)
        // Returning on an unchanged value means a repeated setting sends no message and fires no
        // listener event.
        if (player.Z == clampedVolume) {
            return
        }
        player.Z = clampedVolume
        // The new volume goes both to the internal player and to the registered listeners, which
        // reach onVolumeChanged below.
        player.l.h.d(32, clampedVolume).b()
        player.m.e(22, f0_2(clampedVolume))
    }
    
    override fun getVolume(): Float {
        player.x0()
        // Returns the value last stored by setVolume, already within 0..1.
        return player.Z
    }
    
    override fun isPlaying(): Boolean {
        return player.isPlaying()
    }
    
    override fun getDuration(): Long {
        return player.i0()
    }
    
    override fun getCurrentPosition(): Long {
        return player.getCurrentPosition()
    }
    
    override fun seekTo(positionMs: Long) {
        player.a0(positionMs, player.p(), false)
    }
    
    override fun destroy() {
        // The listener is cleared first so that no callbacks reach the caller while the player is
        // being released.
        listener = null
        val tracker = progressTracker
        // Clearing running stops the tracker's loop, and any errors from cancelling it are
        // swallowed so the release still goes ahead.
        tracker.running.set(false)
        try {
            val task: Any = tracker
            if (task is Cancellable) {
                task.cancel(true)
            }
        } catch (e: Throwable) {
            // Failures while cancelling the tracker are ignored
        }
        // Drops any tracker runs still queued on the main thread.
        MainThread.handler.removeCallbacks(tracker)
        val builder = StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(player)))
            .append(" [AndroidXMedia3/1.7.1] [").append(h0_2.b_4).append("] [")
        val registeredModules: HashSet<String> = p_2.a
        val modules = synchronized(p_2::class.java) {
            p_2.b
        }
        ms.p_2.e("ExoPlayerImpl", builder.append(modules).append("]").toString())
        player.x0()
        player.B.a()
        player.C.a(false)
        player.D.a(false)
        val internalPlayer: ExoPlayerImplInternal = player.l
        // The internal player is asked to release only if E is not yet set and its thread is still
        // alive; otherwise the release counts as done.
        val released = synchronized(internalPlayer) {
            if (!internalPlayer.E && internalPlayer.j.thread.isAlive) {
                internalPlayer.h.g(7)
                internalPlayer.w0(p0_2(internalPlayer), internalPlayer.v)
                internalPlayer.E
            } else {
                true
            }
        }
        // If E is still false after the wait, an event built from k_2 is sent through m.
        if (!released) {
            player.m.e(10, k_2())
        }
        player.m.d()
        player.j.c()
        player.u.c(player.s)
        val current: d1_2 = player.h0
        if (current.p) {
            player.h0 = current.a()
        }
        // The player info is reset to state 1 and its positions are aligned, so any reads after
        // release see an idle player.
        val idleInfo = ExoPlayerImpl.k0(player.h0, 1)
        player.h0 = idleInfo
        val resetInfo = idleInfo.c(idleInfo.b)
        player.h0 = resetInfo
        resetInfo.q = resetInfo.s
        player.h0.r = 0L
        player.s.release()
        player.o0()
        val surface: Surface? = player.R
        // The surface is released and cleared only when one is held.
        if (surface != null) {
            surface.release()
            player.R = null
        }
        player.b0 = ls.b_2.b
        // Unbinding the view keeps it from holding on to the released player.
        playerView.setPlayer(null)
    }
    
    /**
     * Turns player callbacks into the base class notifications; it is registered once, in init.
     */
    inner class PlayerListener : w_2.c_2 {
        override fun onVolumeChanged(volume: Float) {
            notifyVolumeChanged(volume)
        }
        
        override fun E(
            i: Int,
            oldPosition: w_2.d_2,
            newPosition: w_2.d_2
        ) {
            // Only the new position's f value is reported; the reason code and the old position
            // are ignored.
            notifyPositionChanged(newPosition.f)
        }
        
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                notifyPlaying()
            } else {
                notifyPaused()
            }
        }
        
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // 3 is reported as ready and 4 as completed; every other state is ignored.
                3 -> notifyReady()
                4 -> notifyCompleted()
                else -> {}
            }
        }
        
        override fun q(error: u_2) {
            // A missing error message falls back to "Unknown error".
            val playerError = PlayerError(error.message ?: "Unknown error")
            // Once prepared, errors go through notifyError; before that they go straight to the
            // listener unless the adapter is already released.
            if (isPrepared) {
                notifyError(playerError)
                return
            }
            if (!isReleased.get()) {
                listener?.onError(playerError)
            }
        }
    }
}
