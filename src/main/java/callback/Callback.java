package callback;

/**
 * Gives a value when asked, such as a log message that is only built when it is logged.
 */
public interface Callback {
    Object get();
}
