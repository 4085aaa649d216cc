package ads_mobile_sdk;

/**
 * Builder of a zs0 message: starts from a mutable copy of the default instance, b() makes the
 * message being built (b_4) mutable again after a build, a() freezes and returns it.
 */
public class xs0 {
    protected final zs0 a_4;
    public zs0 b_4;

    public xs0(zs0 defaultInstance) {
        this.a_4 = defaultInstance;
        this.b_4 = defaultInstance.mutableCopy();
    }

    /** Copy-on-write: called before every edit of b_4. */
    public final void b() {
        if (b_4.isFrozen()) {
            b_4 = b_4.mutableCopy();
        }
    }

    /** Builds the message: freezes it and returns it. */
    public zs0 a() {
        b_4.freeze();
        return b_4;
    }
}
