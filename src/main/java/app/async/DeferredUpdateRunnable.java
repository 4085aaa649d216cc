/*
 * Applies a finished SKU load to the view when run: the loading indicator is hidden first, then
 * the items and license data are shown. Only when notify is set does it also clear the loading
 * flag on the owner's presenter.
 */
package app.async;

import java.util.ArrayList;

import license.LicenseInfo;

import app.view.LicenseView;

public final class DeferredUpdateRunnable implements Runnable {
    public final boolean notify;
    public final LicenseView fragment;
    public final ArrayList items;
    public final LicenseInfo data;
    public final SkuLoadFailureHandler owner;

    public DeferredUpdateRunnable(SkuLoadFailureHandler owner, LicenseView fragment, ArrayList items, LicenseInfo data, boolean notify) {
        this.owner = owner;
        this.fragment = fragment;
        this.items = items;
        this.data = data;
        this.notify = notify;
    }

    @Override
    public final void run() {
        this.fragment.hideLoading();
        this.fragment.showSkuItems(this.items, this.data);
        if (this.notify) {
            this.owner.presenter.setLoading(false);
        }
    }
}
