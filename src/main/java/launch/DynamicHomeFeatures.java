/*
 * Holds a logger and an immutable value type that describes one home-screen feature entry. The
 * entry carries a name, an icon resource, a sort position and an enabled flag.
 */
package launch;

import app.core.ThLogger;

public final class DynamicHomeFeatures {
    public static final ThLogger logger = new ThLogger("DynamicHomeFeaturesHelper");

    public static final class FeatureItem {
        public final boolean enabled;
        public final int iconResId;
        public final String name;
        public final int sortOrder;

        public FeatureItem(String name, int iconResId, int sortOrder, boolean enabled) {
            this.name = name;
            this.iconResId = iconResId;
            this.sortOrder = sortOrder;
            this.enabled = enabled;
        }
    }
}
