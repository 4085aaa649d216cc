// Stand-in for the BidMachine SDK's ad formats, each known to the server by a remote name.
package io.bidmachine;

public enum AdsFormat {
    Banner("banner"),
    Banner_320x50("banner_320x50"),
    Banner_300x250("banner_300x250"),
    Banner_728x90("banner_728x90"),
    Interstitial("interstitial"),
    InterstitialVideo("interstitial_video"),
    InterstitialStatic("interstitial_static"),
    Rewarded("rewarded"),
    RewardedVideo("rewarded_video"),
    RewardedStatic("rewarded_static"),
    Native("native");

    private final String remoteName;

    AdsFormat(String remoteName) {
        this.remoteName = remoteName;
    }

    public String getRemoteName() {
        return remoteName;
    }

    /** The format with this remote name, or null when none has it. */
    public static AdsFormat byRemoteName(String name) {
        for (AdsFormat format : values()) {
            if (format.remoteName.equals(name)) {
                return format;
            }
        }
        return null;
    }
}
