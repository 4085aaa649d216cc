/*
 * Runs one of three deferred tasks chosen by type. Type 0 ends a MediaView's video and falls back
 * to its image, type 1 refreshes a browser tab view, and any other type passes the target to
 * a2_2.c.
 */
package app.ui.handlers;

import adevents.AdCacheConfig;
import adevents.AdEventType;

import browserview.WebBrowserTabView;

import com.inmobi.media.a2_2;

import app.core.ThLogger;

import java.util.Timer;

import nativead.NativeAdMedia;
import nativead.NativeMediaData;

import ora.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

import util.Logger;

public final class TaskRunnable implements Runnable {

    public final int type;

    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                MediaView mediaView = (MediaView) this.target;
                try {
                    // Stops playback and switches to the image type before setting videoFinished.
                    // Once videoFinished is set, VideoVisibilityTask cancels itself on its next
                    // run.
                    mediaView.videoStarted = false;
                    mediaView.stopVideo();
                    mediaView.setMediaType(ParameterResolver.Image);
                    Timer timer = mediaView.visibilityTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    mediaView.visibilityTimer = null;
                    mediaView.videoFinished = true;
                    mediaView.videoLoading = false;
                    // The COMPLETE event is reported only when both the media data and its event
                    // tracker exist. The media data is cast to NativeAdMedia to reach the tracker.
                    NativeMediaData nativeMediaData = mediaView.nativeMediaData;
                    if (nativeMediaData != null) {
                        AdCacheConfig adCacheConfig = ((NativeAdMedia) nativeMediaData).eventTracker;
                        if (adCacheConfig != null) {
                            adCacheConfig.notifyEvent(AdEventType.COMPLETE);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Logger.i(e);
                    return;
                }
            case 1:
                WebBrowserTabPresenter webBrowserTabPresenter = (WebBrowserTabPresenter) this.target;
                ThLogger thLogger = WebBrowserTabPresenter.logger;
                WebBrowserTabView tabView = (WebBrowserTabView) webBrowserTabPresenter.view;
                // A presenter with no attached view does nothing.
                if (tabView != null) {
                    tabView.updateView(true);
                    return;
                }
                return;
            default:
                a2_2.c((a2_2) this.target);
                return;
        }
    }

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
