/*
 * Bridges video player callbacks to Open Measurement video tracking. Each player event posts a
 * small task to the main thread, and that task acts on the session's mediaEvents, so the handlers
 * themselves return at once. The started flag, shared with MediaCompleteRunnable, lets the
 * play-start task be posted only once. skipOffset decides whether the loaded event declares
 * skippable or non-skippable media, so it must be set before registerAdEvents runs.
 */
package app.cylalix;

import com.iab.omid.library.appodeal.adsession.AdEvents;
import com.iab.omid.library.appodeal.adsession.media.Position;
import com.iab.omid.library.appodeal.adsession.media.VastProperties;

import adsession.AdCacheConfig;
import adsession.AdSessionCallback;

import core.CreativeReadyRunnable;

import java.util.ArrayList;

import util.Logger;
import util.MainThreadExecutor;

import video.VideoAdEvents;

import tasks.SkipRunnable;

public final class VideoAdSession extends MediaSessionBase implements VideoAdEvents, AdSessionCallback {

    /**
     * Handed to ConfigReaderBase once the creative is ready.
     */
    public final ArrayList pendingEvents = new ArrayList();
    public Float skipOffset;

    public VideoAdSession() {
        super(false);
    }

    @Override
    public final void registerAdEvents(final AdEvents events) {
        // A null skipOffset means non-skippable media. Otherwise the value becomes the skip point.
        // Both forms mark autoplay and a standalone position.
        events.loaded(skipOffset == null
                ? VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE)
                : VastProperties.createVastPropertiesForSkippableMedia(skipOffset, true, Position.STANDALONE)
        );
        logEvent("onAdLoaded");
    }

    @Override
    public void onAdPlayed() {
        // Only the first caller, either this method or a completion arriving earlier, gets past
        // this guard.
        if (!started.compareAndSet(false, true)) return;
        MainThreadExecutor.post(new AppParamsSource(this));
    }

    @Override
    public void onAdCompleted() {
        MainThreadExecutor.post(new MediaCompleteRunnable(this));
    }

    @Override
    public void onVolumeChanged(final float volume) {
        MainThreadExecutor.post(new NetworkRegistry2(this, volume));
    }

    @Override
    public void onCreativeReady(final AdCacheConfig config) {
        // The outer post moves the work to the main thread. There, CreativeReadyRunnable is queued
        // first and ConfigReaderBase, which receives pendingEvents, second.
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MainThreadExecutor.post(new CreativeReadyRunnable(VideoAdSession.this, config));
                    MainThreadExecutor.post(new ConfigReaderBase(VideoAdSession.this, pendingEvents));
                } catch (Throwable th) {
                    Logger.error(th);
                }
            }
        });
    }

    @Override
    public void onMidpoint() {
        MainThreadExecutor.post(new MediaMidpointRunnable(this));
    }

    @Override
    public void onThirdQuartile() {
        MainThreadExecutor.post(new MediaThirdQuartileRunnable(this));
    }

    @Override
    public void onVideoPaused() {
        MainThreadExecutor.post(new MediaPauseRunnable(this));
    }

    @Override
    public void onVideoResumed() {
        MainThreadExecutor.post(new MediaResumeRunnable(this));
    }

    @Override
    public void onStarted(final float duration, final float volume) {
        MainThreadExecutor.post(new MediaStartRunnable(this, duration, volume));
    }

    @Override
    public void onSkipped() {
        MainThreadExecutor.post(new SkipRunnable(this, 1));
    }
}
