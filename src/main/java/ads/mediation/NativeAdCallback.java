/*
 * Callback that also receives the native ad object once it is ready.
 */
package ads.mediation;

import nativeads.FrcManager;

import org.jetbrains.annotations.NotNull;

public interface NativeAdCallback extends AdCallback {
    void onAdReady(@NotNull FrcManager ad);
}
