/*
 * Parses a version range string into optional lower and upper AppVersion bounds with inclusive
 * flags, and tests whether a version lies inside it. A leading [ or ( and a trailing ] or ) set
 * the flags. The rest is split on '-' into two bounds, or read as one version that becomes both
 * bounds. contains treats a null bound as open on that side.
 */
package version;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Parses ranges such as "[1.1.0-2.0.0)", "(1.1.0-2.0.0]" or a single version.
 * A missing bracket counts as inclusive.
 */
public final class VersionRange {
    public final boolean lowerInclusive;
    public final AppVersion lower;
    public final AppVersion upper;
    public final boolean upperInclusive;

    public VersionRange(@Nullable AppVersion lower, @Nullable AppVersion upper, boolean lowerInclusive, boolean upperInclusive) {
        this.lower = lower;
        this.upper = upper;
        this.lowerInclusive = lowerInclusive;
        this.upperInclusive = upperInclusive;
    }

    @Nullable
    public static VersionRange parse(@Nullable String versionRange) {
        if (TextUtils.isEmpty(versionRange)) {
            return null;
        }
        try {
            boolean lowerInclusive = true;
            // Brackets are optional, and a side without one stays inclusive, so "1.0.0-2.0.0"
            // includes both ends.
            if (versionRange.startsWith("[") || versionRange.startsWith("(")) {
                lowerInclusive = versionRange.startsWith("[");
                versionRange = versionRange.substring(1);
            }

            boolean upperInclusive = true;
            if (versionRange.endsWith("]") || versionRange.endsWith(")")) {
                upperInclusive = versionRange.endsWith("]");
                versionRange = versionRange.substring(0, versionRange.length() - 1);
            }

            AppVersion lower = null;
            AppVersion upper = null;
            // split drops trailing empty parts, so "1.0.0-" counts as the single version 1.0.0.
            // "-2.0.0" gives an empty lower part that parses to null. Parts after the second are
            // ignored.
            String[] versions = versionRange.split("-");
            if (versions.length < 2) {
                // A single version is both bounds, so "[1.2.0]" contains only 1.2.0 and "(1.2.0)"
                // contains nothing.
                lower = upper = AppVersion.parse(versionRange);
                if (lower != null) {
                    return new VersionRange(lower, upper, lowerInclusive, upperInclusive);
                } else {
                    return null;
                }
            }

            lower = AppVersion.parse(versions[0]);
            upper = AppVersion.parse(versions[1]);
            return new VersionRange(lower, upper, lowerInclusive, upperInclusive);

        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Checks each non-null bound with its matching flag. For [1.1.0-2.0.0), both 1.1.0 and 1.9.9
     * are inside but 2.0.0 is not. With both bounds null, as "x-y" parses, every version is
     * inside.
     */
    public final boolean contains(@NonNull AppVersion version) {

        boolean upperInclusive = this.upperInclusive;
        boolean lowerInclusive = this.lowerInclusive;

        AppVersion upper = this.upper;
        AppVersion lower = this.lower;

        if (lower != null && upper != null) {
            if ((lowerInclusive ? version.compareTo(lower) >= 0 : version.compareTo(lower) > 0)
                    && (upperInclusive ? version.compareTo(upper) <= 0 : version.compareTo(upper) < 0)) {
                return true;
            }
        } else if (lower != null) {
            if (lowerInclusive ? version.compareTo(lower) >= 0 : version.compareTo(lower) > 0) {
                return true;
            }
        } else if (upper != null) {
            if (upperInclusive ? version.compareTo(upper) <= 0 : version.compareTo(upper) < 0) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Ranges are equal when their flags match and their bounds match by AppVersion.equals, with
     * two null bounds counting as equal.
     */
    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VersionRange that = (VersionRange) object;
        return lowerInclusive == that.lowerInclusive && upperInclusive == that.upperInclusive && Objects.equals(lower, that.lower) && Objects.equals(upper, that.upper);
    }
}
