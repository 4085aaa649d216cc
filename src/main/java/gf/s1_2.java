package gf;

/** The player (R8-merged name); only its listener type is named by the app. */
public final class s1_2 {
    private s1_2() {
    }

    /** Told about the player's events; v gets a playback error. */
    public interface c_2 {
        void v(o_2 error);
    }
}
