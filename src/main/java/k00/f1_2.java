package k00;

/** Something that can be cancelled or released once it is no longer wanted (a disposable handle). */
public interface f1_2 {
    /** Releases it. */
    void a();
}
