/*
 * Holds an app's package name with two optional display labels. Identity, hashing and digests use
 * only the package name, while sorting uses the best label available on each side.
 */
package app.id;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

import digest.DigestProvider;
import charset.CharsetConstants;

public final class AppPackageInfo implements DigestProvider, Comparable {
    public String fallbackLabel;

    public String label;

    public final String packageName;

    public AppPackageInfo(@NonNull String packageName) {
        this.packageName = packageName;
    }


    /**
     * Feeds the package name's bytes, in the shared charset, into the digest, so two entries for
     * one package add the same bytes. A null name adds nothing.
     */
    @Override
    public final void updateDigest(@NonNull MessageDigest digest) {
        if (packageName != null) {
            byte[] packageNameBytes = packageName.getBytes(CharsetConstants.CHARSET);
            digest.update(packageNameBytes);
        }
    }

    /**
     * Each side uses its label, else its fallback label, else its package name. For example, an
     * entry labelled "Camera" against one with only the package name "a.b" compares "Camera" with
     * "a.b". Passing any other type throws ClassCastException.
     */
    @Override
    public final int compareTo(@NonNull Object obj) {
        AppPackageInfo other = (AppPackageInfo) obj;
        String label;
        if (this.label != null) {
            label = this.label;
        } else if (fallbackLabel != null) {
            label = fallbackLabel;
        } else {
            label = packageName;
        }

        String otherLabel;
        if (other.label != null) {
            otherLabel = other.label;
        } else if (other.fallbackLabel != null) {
            otherLabel = other.fallbackLabel;
        } else {
            otherLabel = other.packageName;
        }

        return label.compareTo(otherLabel);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof AppPackageInfo)) {
            return false;
        }

        AppPackageInfo other = (AppPackageInfo) obj;

        return packageName.equals(other.packageName);
    }

    @Override
    public final String getPackageName() {
        return packageName;
    }

    /**
     * Mixes a fixed tag with the package name, so the hash agrees with equals, which compares only
     * the package name.
     */
    @SuppressWarnings("RedundantSuppression")
    @Override
    public final int hashCode() {
        return Objects.hash(
                "ignore_app",
                packageName
        );
    }
}
