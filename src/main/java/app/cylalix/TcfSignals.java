/*
 * Immutable value holding two consent flags. Equality, hashing and printing all use both fields.
 */
package app.cylalix;

public final class TcfSignals {

    public final boolean purpose1Consent;
    public final boolean hasNoLegitimateInterestForPurposes2To10;

    public TcfSignals(boolean purpose1Consent, boolean hasNoLegitimateInterestForPurposes2To10) {
        this.purpose1Consent = purpose1Consent;
        this.hasNoLegitimateInterestForPurposes2To10 = hasNoLegitimateInterestForPurposes2To10;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null. The class is final, so no subclass can make equals
        // asymmetric.
        if (!(other instanceof TcfSignals)) return false;
        TcfSignals that = (TcfSignals) other;
        return this.purpose1Consent == that.purpose1Consent
                && this.hasNoLegitimateInterestForPurposes2To10 == that.hasNoLegitimateInterestForPurposes2To10;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 0 or 1, so the four combinations hash to 0, 1, 31 and 32 and never
        // collide. This stays consistent with equals, which compares the same two flags.
        return 31 * (purpose1Consent ? 1 : 0)
                + (hasNoLegitimateInterestForPurposes2To10 ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TcfSignals(" +
                "purpose1Consent=" + purpose1Consent +
                ", hasNoLegitimateInterestForPurposes2To10=" + hasNoLegitimateInterestForPurposes2To10 +
                ')';
    }
}
