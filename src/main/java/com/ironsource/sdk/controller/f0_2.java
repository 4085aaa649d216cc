package com.ironsource.sdk.controller;

import java.util.ArrayList;
import java.util.List;

import jalrivia.contract.GalleryPresenterView;
import ora.lib.jalrivia.ui.presenter.JalriViaGalleryPresenter;

/**
 * Main-thread step of a background load, chosen by kind. Kind 1: the photo compressor's gallery
 * sections (arg, a List) reach their presenter (target): they are cached for loadImages, set as
 * the presenter's images and shown by the attached view.
 */
public final class f0_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public f0_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void run() {
        switch (kind) {
            case 1: {
                JalriViaGalleryPresenter presenter = (JalriViaGalleryPresenter) target;
                List sections = arg == null ? new ArrayList() : (List) arg;
                presenter.selectedImages.clear();
                presenter.selectedImages.addAll(sections);
                presenter.setImages(new ArrayList(sections));
                if (presenter.view != null) {
                    ((GalleryPresenterView) presenter.view).showImages(new ArrayList(sections));
                }
                break;
            }
            default:
                break;
        }
    }
}
