package wy;

/** Holder of the emitter that a reactive.SourceObservable hands to its oy.d_2 source. */
public final class b_2 {
    private b_2() {
    }

    /** Receives a source's values: e(value) hands one on, d() ends the stream. */
    public interface a_2 {
        void e(Object value);

        void d();

        void onError(Throwable error);

        boolean isDisposed();
    }
}
