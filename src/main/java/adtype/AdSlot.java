package adtype;

/** Where an ad sits in a list; only the kind of slot is read. */
public final class AdSlot {
    private AdSlot() {
    }

    public enum Type {
        NATIVE,
        BANNER
    }
}
