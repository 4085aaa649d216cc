package ug;

/** A set of listeners (R8-merged name); an event is handed to each listener in turn. */
public final class n_2 {
    private n_2() {
    }

    /** One event: invoke delivers it to a listener. */
    public interface a_2 {
        void invoke(Object listener);
    }
}
