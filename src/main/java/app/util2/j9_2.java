package app.util2;

/** The wall clock that the user tracker stamps its identifiers with. */
public final class j9_2 {
    public long invoke() {
        return System.currentTimeMillis();
    }
}
