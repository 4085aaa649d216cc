/*
 * A one-method callback: implementers supply the work that execute runs.
 */
package app.util2;

public interface Action {
    void execute();
}
