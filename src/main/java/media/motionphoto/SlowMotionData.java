/*
 * Holds a list of slow-motion segments, each a millisecond time range with a speed divisor.
 * Construction validates the input through Checks.checkArgument: a segment must end after it
 * starts, and consecutive segments in the list must not overlap. Equality and hashing are
 * delegated to the list, so order matters.
 */
package media.motionphoto;

import checks.Checks;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import shared.SharedState;

import source.ConfigSource;

import util.StringBuilderHelper;

public final class SlowMotionData implements ConfigSource.Entry {

    /**
     * Stored as given, without a copy, so later changes to the caller's list show up here without
     * being validated again.
     */
    public final ArrayList segments;

    public static final class Segment {

        public final long startTimeMs;

        public final long endTimeMs;

        public final int speedDivisor;

        public Segment(long startTimeMs, long endTimeMs, int speedDivisor) {
            // Zero-length and reversed ranges are rejected, so a range from 1000 to 1000 fails.
            Checks.checkArgument(startTimeMs < endTimeMs);
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.speedDivisor = speedDivisor;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || Segment.class != obj.getClass()) {
                return false;
            }
            Segment segment = (Segment) obj;
            if (this.startTimeMs == segment.startTimeMs && this.endTimeMs == segment.endTimeMs && this.speedDivisor == segment.speedDivisor) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Combines the same three fields that equals compares.
            return Objects.hash(new Object[] { Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor) });
        }

        @Override
        public final String toString() {
            int state = SharedState.state;
            Locale locale = Locale.US;
            return StringBuilderHelper.concat(this.startTimeMs, "Segment: startTimeMs=", ", endTimeMs=") + this.endTimeMs + ", speedDivisor=" + this.speedDivisor;
        }
    }

    public SlowMotionData(ArrayList segments) {
        this.segments = segments;
        // Segments must not overlap: each one starts at or after the previous one's end.
        boolean overlapping = false;
        // Only neighbours are compared, in list order, so segments must be sorted. [0,1000] then
        // [1000,2000] passes because touching ends are allowed, while [2000,3000] then [0,1000]
        // fails. An empty or one-element list passes.
        if (!segments.isEmpty()) {
            long previousEnd = ((Segment) segments.get(0)).endTimeMs;
            for (int i = 1; i < segments.size(); i++) {
                if (((Segment) segments.get(i)).startTimeMs < previousEnd) {
                    overlapping = true;
                    break;
                } else {
                    previousEnd = ((Segment) segments.get(i)).endTimeMs;
                }
            }
        }
        Checks.checkArgument(!overlapping);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SlowMotionData.class != obj.getClass()) {
            return false;
        }
        // ArrayList equality compares elements pairwise in order, so the same segments in a
        // different order are unequal.
        return this.segments.equals(((SlowMotionData) obj).segments);
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
