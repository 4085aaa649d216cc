package ads_mobile_sdk;

/**
 * Base of the ad SDK's small protocol messages (a shrunk "lite" message): a message is mutable
 * while a builder fills it, and frozen once built; a builder copies a frozen message before it
 * edits it again.
 */
public abstract class zs0 implements Cloneable {
    private boolean frozen;

    public final boolean isFrozen() {
        return frozen;
    }

    /** Freezes this message (done when it is built or made a default instance). */
    public final zs0 freeze() {
        frozen = true;
        return this;
    }

    /** A mutable shallow copy of this message. */
    public zs0 mutableCopy() {
        try {
            zs0 copy = (zs0) super.clone();
            copy.frozen = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
