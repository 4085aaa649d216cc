package webtab;

/**
 * Receives a result when a piece of work is done (a value, or null when there is none).
 */
public interface ResultConsumer {
    void accept(Object result);
}
