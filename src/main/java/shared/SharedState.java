package shared;

/** A process-wide state number shared by the media classes (0 until set). */
public final class SharedState {
    public static volatile int state;

    private SharedState() {
    }
}
