/*
 * Stores one untyped target and gives each interface method its own reading of it. One method adds
 * listeners to a deferred provider, one shows the game-shortcut suggestion dialog on a title-bar
 * click, one builds an unsupported-anchor message, and one reveals a loaded native app-open ad.
 * Only the method that matches the stored target's type runs without ClassCastException. The
 * anchor mapping logs through the message method when it meets an unlisted anchor.
 */
package app.battery.gradient;

import android.os.Bundle;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdManager.NativeAdListener;
import ad.appopen.NativeAdLayout;

import com.welvelix.common.ui.view.TitleBar;

import common.Callback;

import app.core.ThLogger;

import deferred.ListenerRegistrar;
import deferred.PendingRegistrar;
import deferred.ValueListener;

import io.bidmachine.protobuf.rendering.Rendering;

import listeners.AdCloseListener;

import ora.lib.ads.ui.activity.NativeAppOpenActivity;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;

import provider.DeferredProvider;

/**
 * Handles SelmeMex dialog and ad events for shortcuts and native ads.
 */
public final class GameShortcutDialogListener implements Callback, TitleBar.ButtonClickListener, NativeAdListener, ListenerRegistrar {

    /**
     * target is a DeferredProvider, a SelmeMexMainActivity, an Anchor or a
     * NativeAppOpenActivity, depending on the method called.
     */
    public final Object target;

    public GameShortcutDialogListener(Object target) {
        this.target = target;
    }

    @Override
    public void addListener(ValueListener listener) {
        DeferredProvider provider = (DeferredProvider) target;
        // Holding the provider's lock makes the pending check, the recording and the forwarding
        // one step with respect to other code that locks the same provider.
        synchronized (provider) {
            // Listeners added while the delegate is still pending are remembered as well.
            if (provider.delegate instanceof PendingRegistrar) {
                provider.pendingListeners.add(listener);
            }
            // The listener is forwarded to the current delegate in both cases, so a pending
            // delegate receives it in addition to it being recorded.
            provider.delegate.addListener(listener);
        }
    }

    @Override
    public void onClick(View view) {
        SelmeMexMainActivity selmeMexMainActivity = (SelmeMexMainActivity) target;
        ThLogger logger = SelmeMexMainActivity.LOG;
        Bundle bundle = new Bundle();
        // The dialog receives a bundle whose should_finish_if_cancel flag is false, and it is
        // shown under its own class name as the tag.
        bundle.putBoolean("should_finish_if_cancel", false);
        SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment suggestCreateGameShortcutDialogFragment
                = new SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment();
        suggestCreateGameShortcutDialogFragment.setArguments(bundle);
        suggestCreateGameShortcutDialogFragment.showDialog(
                selmeMexMainActivity, "SuggestCreateGameShortcutDialogFragment");
    }

    @Override
    public Object get() {
        // name() is called on the cast target, so a null target throws NullPointerException.
        return "Unsupported Anchor for SideType - "
                + ((Rendering.Phase.ViewComponent.Layout.Constraint.Anchor) target).name();
    }

    @Override
    public void onNativeAdLoaded() {
        NativeAppOpenActivity nativeAppOpenActivity = (NativeAppOpenActivity) target;
        // The container is made visible and the placeholder hidden before show is called, so the
        // ad is placed into a visible view. The request also carries the activity's scene id and a
        // close listener bound to the activity.
        nativeAppOpenActivity.adContainer.setVisibility(View.VISIBLE);
        nativeAppOpenActivity.adPlaceholder.setVisibility(View.GONE);
        nativeAppOpenActivity.nativeAd.show(
                nativeAppOpenActivity.adContainer,
                new NativeAdLayout(R.layout.view_ads_native_5),
                nativeAppOpenActivity.sceneId,
                new AdCloseListener(nativeAppOpenActivity));
    }
}
