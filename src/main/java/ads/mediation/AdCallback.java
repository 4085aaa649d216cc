/*
 * Contract an adapter uses to report load, show, hide, click, extras and visibility events. Two
 * default methods turn shorter forms into calls on the full abstract methods, so implementers only
 * write the full ones.
 */
package ads.mediation;

import java.util.HashMap;

import errors.AdError;
import errors.LoadError;
import keys.ConfigKey;
import visibility.VisibilitySource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"unused", "rawtypes"})
public interface AdCallback {

    void onAdLoaded(@NotNull LoadError error);

    void onAdLoadFailed(@NotNull AdError adError, @Nullable LoadError loadError);

    /** A failure known only by its LoadError: reported with an AdError of the same code and message. */
    default void onAdLoadFailed(@NotNull LoadError loadError) {
        onAdLoadFailed(new AdError(loadError.code, loadError.message), loadError);
    }

    void onAdShown();

    void onAdShowFailed(@NotNull LoadError error);

    void onAdHidden();

    void onAdExtras(@Nullable HashMap extraInfo);

    void onAdClickedEvent(@Nullable ConfigKey error);

    // A plain click is reported as a click event that carries no key.
    default void onAdClicked() {
        onAdClickedEvent(null);
    }

    void setVisibilitySource(@NotNull VisibilitySource visibilitySource);
}
