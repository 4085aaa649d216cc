/*
 * Single-method contract for an action run with no arguments or result.
 */
package app.util2;

public interface TaskAction {
    void execute();
}
