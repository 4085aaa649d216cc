/*
 * Builds a one-line log text from a waterfall ad unit's id and price, in the form "adUnitId -
 * <id>, price - <price>".
 */
package ad.waterfall;

import io.bidmachine.protobuf.Waterfall;

public final class AdUnitFormatter {
    public static String describeAdUnit(Waterfall.Configuration.AdUnit unit) {
        return "adUnitId - " + unit.getAdUnitId() +
                ", price - " + unit.getPrice();
    }
}
