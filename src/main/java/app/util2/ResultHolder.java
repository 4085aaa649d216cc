package app.util2;

public interface ResultHolder {
    /**
     * Single accessor; each implementation decides what the result holds.
     */
    kj.y_2 result();
}
