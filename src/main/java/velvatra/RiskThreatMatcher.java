/*
 * Predicate that accepts a risk threat entry when it equals the ThreatData given at construction,
 * usable wherever a Predicate over risk entries is taken.
 */
package velvatra;

import java.util.function.Predicate;

import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.ThreatData;

public final class RiskThreatMatcher implements Predicate<RiskThreatData> {
    public final ThreatData threatData;

    public RiskThreatMatcher(ThreatData threatData) {
        this.threatData = threatData;
    }

    @Override
    public final boolean test(RiskThreatData item) {
        // Calls equals on the tested entry, so a null entry throws.
        return item.equals(threatData);
    }
}
