package com.applovin.impl;

import media.AdResponse2;

/** The event of a changed video size (app.adpresenter.AdPresenter event 25): the new size. */
public final class rf_2 {
    public final AdResponse2 response;

    public rf_2(AdResponse2 response) {
        this.response = response;
    }
}
