package app.util2;

import coroutines.Continuation2;

public interface ResultFactory {
    /**
     * Produces a result given only the continuation to resume.
     */
    Object create(Continuation2 continuation2);
}
