package market;

import android.content.Context;

import app.market.MarketLauncher;

/** Opens an app's page in the Play Store (through app.market.MarketLauncher). */
public final class MarketUtils {
    private MarketUtils() {
    }

    /**
     * Opens the package's store page. Source and medium tag where the user came from; with no
     * source the page opens untagged.
     */
    public static void openStorePage(Context context, String packageName, String source, String medium) {
        if (source == null) {
            if (!MarketLauncher.tryOpenUrl(context, "market://details?id=" + packageName)) {
                MarketLauncher.openMarket(context, packageName, "self", medium == null ? "rate" : medium);
            }
            return;
        }
        MarketLauncher.openMarket(context, packageName, source, medium);
    }
}
