package ad.layout;

/** Identifier of an ad unit: a plain string value, compared by value. */
public final class SessionCallbackImpl {
    public final String value;

    public SessionCallbackImpl(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SessionCallbackImpl && value.equals(((SessionCallbackImpl) other).value);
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
