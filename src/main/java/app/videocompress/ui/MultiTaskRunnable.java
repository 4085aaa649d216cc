/*
 * Runnable with two unrelated jobs chosen by the action code, each casting the generic fields to
 * its own types. Code 0 is one of several tasks that read a video's metadata. The shared
 * AtomicInteger counts the tasks still pending, and the task that brings it to zero posts the
 * follow-up, with the executor, on the UI thread. Any other code runs after an interstitial is
 * dismissed: it calls the callback's onAdClosed, notifies each registered ads event listener, then
 * destroys the ad.
 */
package app.videocompress.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import adbase.BaseAd;
import app.admob.InterstitialAdProvider;
import ad.appopen.AdManager;
import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import adtype.AdType;
import video.compress.data.CompressStats;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.core.ThLogger;
import media.util.MediaMetadataReader;
import ad.dispatch.AdActionRunnable;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class MultiTaskRunnable implements Runnable {

    public final int action;
    public final Object target;
    public final Serializable info;
    public final Serializable counter;
    public final Object extra;

    public MultiTaskRunnable(final Object target, Serializable info, Serializable counter, Object extra, final int action) {
        this.action = action;
        this.target = target;
        this.info = info;
        this.counter = counter;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                final VideoCompressPreviewActivity previewActivity = (VideoCompressPreviewActivity) target;
                final VideoInfo videoInfo = (VideoInfo) info;
                final AtomicInteger count = (AtomicInteger) counter;
                final ExecutorService executor = (ExecutorService) extra;
                final ThLogger log = VideoCompressPreviewActivity.LOG;
                // A destroyed activity returns before the counter is decremented, so this task
                // never posts the follow-up.
                if (previewActivity.isDestroyed()) {
                    return;
                }
                // When reading the metadata gives null, the video info keeps its earlier values.
                final CompressStats stats = MediaMetadataReader.readMediaInfo(videoInfo.data);
                if (stats != null) {
                    videoInfo.duration = stats.duration;
                    videoInfo.orientation = stats.bitrate;
                    videoInfo.width = stats.frames;
                    videoInfo.height = stats.quality;
                }
                // The last finished task continues on the UI thread
                if (count.decrementAndGet() == 0) {
                    previewActivity.runOnUiThread(new AdActionRunnable(1, previewActivity, executor));
                    break;
                }
                break;
            }
            default: {
                final AdManager.InterstitialCallback callback = (AdManager.InterstitialCallback) target;
                final String moduleKey = (String) info;
                final String segment = (String) counter;
                final BaseAd ad = (InterstitialAd) extra;
                InterstitialAdProvider.logger.debug("==> onAdDismissedFullScreenContent");
                // The callback is told first, then the registry's listeners in list order, and the
                // ad is destroyed only after all of them have run.
                callback.onAdClosed();
                final ArrayList items = Registry.INSTANCE.items;
                if (!items.isEmpty()) {
                    final int size = items.size();
                    int i = 0;
                    while (i < size) {
                        final Object adsEventListener = items.get(i);
                        ++i;
                        ((AdsEventListener) adsEventListener).onAdDismissed(AdType.Interstitial, moduleKey);
                    }
                }
                ad.destroy();
                break;
            }
        }
    }
}
