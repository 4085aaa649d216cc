/*
 * Predicate that accepts a safety threat entry when it equals the ThreatData given at
 * construction, usable wherever a Predicate over safety entries is taken.
 */
package velvatra;

import java.util.function.Predicate;

import ora.lib.antivirus.model.SafetyThreatData;
import ora.lib.antivirus.model.ThreatData;

public final class SafetyThreatMatcher implements Predicate<SafetyThreatData> {
    public final ThreatData threatData;

    public SafetyThreatMatcher(ThreatData threatData) {
        this.threatData = threatData;
    }

    @Override
    public final boolean test(SafetyThreatData item) {
        // Calls equals on the tested entry, so a null entry throws.
        return item.equals(threatData);
    }
}
