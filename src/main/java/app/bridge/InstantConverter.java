/*
 * Converts an Instant to an OffsetDateTime at offset zero, so the same moment is kept and is shown
 * in UTC.
 */
package app.bridge;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public final class InstantConverter {
    public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }
}
