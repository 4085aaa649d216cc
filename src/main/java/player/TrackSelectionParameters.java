package player;

import java.util.HashSet;
import java.util.Set;

/**
 * Which tracks a player may pick: the track types turned off and the types whose choice was fixed
 * by hand (overridden). Track type 1 is audio, 2 video, 3 text.
 */
public final class TrackSelectionParameters {
    public static final TrackSelectionParameters DEFAULT = new Builder().build();

    public final Set<Integer> disabledTrackTypes;
    public final Set<Integer> overriddenTrackTypes;
    /** Text selection flags (1 default, 2 forced, 4 autoselect) that the player does not follow. */
    public final int ignoredTextSelectionFlags;

    private TrackSelectionParameters(Builder builder) {
        this.disabledTrackTypes = new HashSet<>(builder.disabledTrackTypes);
        this.overriddenTrackTypes = new HashSet<>(builder.overriddenTrackTypes);
        this.ignoredTextSelectionFlags = builder.ignoredTextSelectionFlags;
    }

    public Builder buildUpon() {
        Builder builder = new Builder();
        builder.disabledTrackTypes.addAll(disabledTrackTypes);
        builder.overriddenTrackTypes.addAll(overriddenTrackTypes);
        builder.ignoredTextSelectionFlags = ignoredTextSelectionFlags;
        return builder;
    }

    public static final class Builder {
        final Set<Integer> disabledTrackTypes = new HashSet<>();
        final Set<Integer> overriddenTrackTypes = new HashSet<>();
        int ignoredTextSelectionFlags;

        /** Gives the choice for this track type back to the player. */
        public Builder clearOverridesOfType(int trackType) {
            overriddenTrackTypes.remove(trackType);
            return this;
        }

        public Builder setIgnoredTextSelectionFlags(int flags) {
            ignoredTextSelectionFlags = flags;
            return this;
        }

        public Builder enableTrackType(int trackType) {
            disabledTrackTypes.remove(trackType);
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(this);
        }
    }
}
