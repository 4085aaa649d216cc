/*
 * Value type for a version of up to three dot-separated numbers. parse builds it with missing
 * parts set to 0, and ordering compares major, then minor, then patch. equals, hashCode and
 * toString use the same three numbers, so "1.1" and "1.1.0" parse to equal values that both print
 * as "1.1.0".
 */
package version;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * eg.
 * 1.0.0
 * 1.1
 * 1.1.0
 */
public final class AppVersion implements Comparable<AppVersion> {
    public final int major, minor, patch;

    public AppVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Nullable
    public static AppVersion parse(@Nullable String version) {
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        try {
            int major = 0, minor = 0, patch = 0;
            String[] nums = version.split("\\.");
            // A string of only dots, such as ".", splits to an empty array and is rejected here.
            // split also drops trailing empty parts, so "1.2." reads as 1.2.0.
            if (nums.length == 0) {
                return null;
            }
            for (int i = 0; i < nums.length; i++) {
                switch (i) {
                    case 0:
                        major = Integer.parseInt(nums[0]);
                        break;
                    case 1:
                        minor = Integer.parseInt(nums[1]);
                        break;
                    case 2:
                        patch = Integer.parseInt(nums[2]);
                        break;
                    default:
                        // A fourth part is checked as a number but not kept.
                        Integer.parseInt(nums[i]);
                        break;
                }
            }
            return new AppVersion(major, minor, patch);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final int compareTo(@NonNull AppVersion o) {
        int majorOrder, minorOrder;
        majorOrder = Integer.compare(major, o.major);
        if (majorOrder != 0) {
            return majorOrder;
        }
        minorOrder = Integer.compare(minor, o.minor);
        if (minorOrder != 0) {
            return minorOrder;
        }
        return Integer.compare(patch, o.patch);
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AppVersion appVersion = (AppVersion) object;
        return major == appVersion.major && minor == appVersion.minor && patch == appVersion.patch;
    }

    @SuppressWarnings("RedundantSuppression")
    @Override
    public final int hashCode() {
        return Objects.hash(major, minor, patch);
    }


    @NonNull
    @Override
    public final String toString() {
        // Always prints three parts, so parsing the result gives back an equal value.
        return major + "." + minor + "." + patch;
    }
}
