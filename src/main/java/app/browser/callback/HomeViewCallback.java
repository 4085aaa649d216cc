/*
 * Used with ListenerNotifier to hand one stored ad object to each notified event: invoke casts the
 * target to AdData and sets it on the AdEvent it receives.
 */
package app.browser.callback;

import ora.lib.oblebex.ui.view.WebBrowserHomeView;

import app.ads.util.ListenerNotifier;

import app.ads.data.AdData;

import app.ads.event.AdEvent;

/**
 * Passes ad data to each notified listener
 */
public final class HomeViewCallback implements ListenerNotifier.Callback {

    public final Object target;

    public HomeViewCallback(WebBrowserHomeView homeView) {
        this.target = homeView;
    }

    @Override
    public void invoke(Object o) {
        AdData ad = (AdData) this.target;
        ((AdEvent) o).setData(ad);
    }


    public HomeViewCallback(AdEvent.Listener listener, AdData ad) {
        this.target = ad;
    }
}
