/*
 * Logging sink with four severity levels, each taking a message and extra arguments.
 */
package app.log2;

public interface Logger {
    void info(String message, Object... args);

    void error(String message, Object... args);

    void debug(String message, Object... args);

    void warning(String message, Object... args);
}
