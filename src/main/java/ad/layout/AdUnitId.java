package ad.layout;

/** Identifier of an ad unit: a plain string value, compared by value. */
public final class AdUnitId {
    public final String value;

    public AdUnitId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdUnitId && value.equals(((AdUnitId) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
