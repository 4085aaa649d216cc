package lifecycle;

/** Something held until it is let go of (a listener, a registration); release() lets go of it. */
public interface ReleaseHandle {
    void release();
}
