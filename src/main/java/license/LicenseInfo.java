package license;

/**
 * How the upgrade screens show a loaded sku list: which row is recommended (selected first), and
 * whether longer plans also show their price per {@link #unit} (e.g. per month).
 */
public final class LicenseInfo {
    /** The recommended row, or -1 when none is. */
    public final int recommendedIndex;
    /** The recommended row, under the names some screens read. */
    public final int index;
    public final int selectedIndex;
    /** True when plans longer than {@link #unit} show their price per unit. */
    public final boolean active;
    public final LicenseDuration.DurationUnit unit;

    public LicenseInfo(int recommendedIndex, boolean active, LicenseDuration.DurationUnit unit) {
        this.recommendedIndex = recommendedIndex;
        this.index = recommendedIndex;
        this.selectedIndex = recommendedIndex;
        this.active = active;
        this.unit = unit;
    }
}
