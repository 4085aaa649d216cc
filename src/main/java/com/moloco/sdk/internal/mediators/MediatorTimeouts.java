/*
 * Maps a mediator name to how long SDK initialization and ad loading may take. The results are
 * kotlin.time.Duration values in their raw long encoding, not millisecond counts. Both methods use
 * the same case-sensitive names, and anything unmatched, including null, falls through to 60
 * seconds.
 */
package com.moloco.sdk.internal.mediators;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import org.jetbrains.annotations.Nullable;

// Known mediators get shorter timeouts than the 60-second default.
public final class MediatorTimeouts {
    public static final long getInitTimeout(@Nullable String str) {
        if (str != null) {
            // Switching on hashCode only narrows the candidates, and the equals check in each case
            // decides the match, so a different string with a colliding hash still gets 60
            // seconds. Matching is exact: "admob" returns 60 seconds.
            switch (str.hashCode()) {
                case 76100:
                    if (str.equals("MAX")) {
                        return DurationKt.toDuration(8, DurationUnit.SECONDS);
                    }
                    break;
                case 63085501:
                    if (str.equals("AdMob")) {
                        return DurationKt.toDuration(8, DurationUnit.SECONDS);
                    }
                    break;
                case 347625656:
                    if (str.equals("LevelPlay")) {
                        return DurationKt.toDuration(8, DurationUnit.SECONDS);
                    }
                    break;
            }
        }
        return DurationKt.toDuration(60, DurationUnit.SECONDS);
    }

    public static final long getLoadTimeout(@Nullable String str) {
        if (str != null) {
            // Example: getLoadTimeout("LevelPlay") returns 26 seconds, while getLoadTimeout(null)
            // skips the switch and returns 60 seconds.
            switch (str.hashCode()) {
                case 76100:
                    if (str.equals("MAX")) {
                        return DurationKt.toDuration(26, DurationUnit.SECONDS);
                    }
                    break;
                case 63085501:
                    if (str.equals("AdMob")) {
                        return DurationKt.toDuration(26, DurationUnit.SECONDS);
                    }
                    break;
                case 347625656:
                    if (str.equals("LevelPlay")) {
                        return DurationKt.toDuration(26, DurationUnit.SECONDS);
                    }
                    break;
            }
        }
        return DurationKt.toDuration(60, DurationUnit.SECONDS);
    }
}
