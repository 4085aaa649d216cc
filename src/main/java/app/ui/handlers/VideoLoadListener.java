/*
 * Bridges an AdPresenter's load result to a MediaView. On success, the loaded URI is stored on the
 * view's media data and the video is prepared. On failure, the view falls back to its image type
 * and no longer counts as loading.
 */
package app.ui.handlers;

import android.net.Uri;

import assets.AdPresenter;

import nativead.NativeAdMedia;
import nativead.NativeMediaData;

import org.jetbrains.annotations.NotNull;

import util.Logger;

public final class VideoLoadListener implements AdPresenter.LoadListener {

    public final MediaView mediaView;

    public VideoLoadListener(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override // assets.AdPresenter.LoadListener
    public final void onVideoLoaded(@NotNull AdPresenter webView, @NotNull Uri uri) {
        Logger.d("MediaView video is loaded");
        MediaView mediaView = this.mediaView;
        NativeMediaData nativeMediaData = mediaView.getNativeMediaData();
        // Without media data the URI is dropped, but prepareVideo still runs.
        if (nativeMediaData != null) {
            ((NativeAdMedia) nativeMediaData).videoUri = uri;
        }
        mediaView.prepareVideo();
    }

    @Override // assets.AdPresenter.LoadListener
    public final void onVideoLoadFailed(@NotNull AdPresenter webView) {
        Logger.d("MediaView video is not loaded");
        ParameterResolver type = ParameterResolver.Image;
        MediaView mediaView = this.mediaView;
        mediaView.setMediaType(type);
        mediaView.videoLoading = false;
    }
}
