package com.applovin.impl;

import android.graphics.Bitmap;

import java.io.File;

import gallery.GalleryModel;
import jalrivia.contract.PreviewView;
import ora.lib.jalrivia.ui.models.ImageModel;
import ora.lib.jalrivia.ui.presenter.JalriViaPreviewPresenter;

/**
 * Background step chosen by kind; kind 1 makes the preview copy of one image at a quality for the
 * photo compressor's before/after view, in the app's "ora/photo_compress" cache folder (cleared
 * when the select screen closes), and hands the image back to the preview on the main thread.
 */
public final class se_2 implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;
    public final Object arg;

    public se_2(Object target, int value, int kind, Object arg) {
        this.target = target;
        this.value = value;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                compressPreview((JalriViaPreviewPresenter) target, (ImageModel) arg, value);
        }
    }

    private static void compressPreview(JalriViaPreviewPresenter presenter, ImageModel image, int quality) {
        GalleryModel model = presenter.helper;
        if (model == null) {
            return;
        }
        Bitmap.CompressFormat format = GalleryModel.getCompressFormat(image);
        String extension = format == Bitmap.CompressFormat.PNG ? "png" : format == Bitmap.CompressFormat.JPEG ? "jpg" : "webp";
        File dir = new File(new File(model.context.getExternalCacheDir(), "ora"), "photo_compress");
        if (!dir.exists() && !dir.mkdirs()) {
            GalleryModel.logger.error("Fail to create preview folder " + dir, null);
        }
        File target = new File(dir, image.id + "_" + quality + "." + extension);
        // A copy made earlier for the same image and quality is reused.
        boolean ok = (target.exists() && target.length() > 0)
                || GalleryModel.compressImage(image.path, quality, target, format);
        image.compressedPath = ok ? target.getAbsolutePath() : null;
        image.compressedSize = ok ? target.length() : 0;
        presenter.mainHandler.post(() -> {
            PreviewView view = (PreviewView) presenter.view;
            if (view != null) {
                view.loadComparison(image);
            }
        });
    }
}
