// Stand-in for the Google Mobile Ads SDK mediation API: the app's own adapters build against it; nothing loads them in the stand-in.
package com.google.android.gms.ads.mediation;

/** A version as major.minor.micro. */
public final class VersionInfo {
    private final int major;
    private final int minor;
    private final int micro;

    public VersionInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    public int getMajorVersion() {
        return major;
    }

    public int getMinorVersion() {
        return minor;
    }

    public int getMicroVersion() {
        return micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
