package com.applovin.impl;

import media.VideoSize;

/** The event of a changed video size (app.adpresenter.AdPresenter event 25): the new size. */
public final class rf_2 {
    public final VideoSize response;

    public rf_2(VideoSize response) {
        this.response = response;
    }
}
