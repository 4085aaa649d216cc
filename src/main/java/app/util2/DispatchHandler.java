/*
 * Handler whose variant field, set by the chosen constructor, steers invoke. Variant 2 casts its
 * argument to PlaybackListener, while variants 3 and 4 cast it to PlayerListener; each only
 * null-checks it through getClass. The handler also rebuilds a ScoreRating from a Bundle and joins
 * five strings.
 */
package app.util2;

import android.os.Bundle;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o0_2;

import events.Listeners;
import media.BundleRestorable;
import media.ScoreRating;
import notifications.ListenerGroup;
import playback.PlaybackListener;
import player.PlayerListener;
import v4.Callback;

public final class DispatchHandler implements BundleRestorable.Factory, Listeners.Event, Callback, ListenerGroup.Event {
    public final int variant;

    public DispatchHandler(final PlayerListener.EventInfo eventInfo, final boolean b) {
        // Both constructor arguments are ignored, and only the variant is kept.
        this.variant = 4;
    }

    /**
     * A null first string makes the StringBuilder constructor throw NullPointerException, while a
     * null in any later argument appends "null".
     */
    public static String concatStrings(final String str, final String str2, final String str3, final String str4, final String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    public DispatchHandler() {
        this.variant = 3;
    }

    public DispatchHandler(final PlaybackListener.EventInfo eventInfo, final boolean b, final int n) {
        this.variant = 2;
    }

    @Override
    public BundleRestorable fromBundle(final Bundle bundle) {
        // Keys are the base-36 forms of 0, 1 and 2, that is "0", "1" and "2". The check passed to
        // o0_2.q is whether key "0" holds 2.
        o0_2.q(bundle.getInt(Integer.toString(0, 36), -1) == 2);
        // The maximum defaults to 5 when key "1" is absent.
        final int maxValue = bundle.getInt(Integer.toString(1, 36), 5);
        final float value = bundle.getFloat(Integer.toString(2, 36), -1.0f);
        // -1 stands for no rating. Example: a bundle of only {"0":2} gives ScoreRating(5) with no
        // value, while {"0":2,"1":10,"2":7.5} gives max 10 rated 7.5.
        if (value == -1.0f) {
            return new ScoreRating(maxValue);
        }
        return new ScoreRating(maxValue, value);
    }

    @Override
    public void invoke(final Object o) {
        // The default branch serves variants 3 and 4, both built by the PlayerListener-typed or
        // no-argument constructors.
        switch (this.variant) {
            case 2:
                ((PlaybackListener) o).getClass();
                return;
            default:
                ((PlayerListener) o).getClass();
                return;
        }
    }
}
