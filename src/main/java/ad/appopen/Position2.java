package ad.appopen;

/**
 * Immutable wrapper around one int, fixed at construction.
 */
public final class Position2 {

    public final int value;

    public Position2(int value) {
        this.value = value;
    }
}
