/*
 * Functional interface that tests a single int and returns a boolean.
 */
package app.util2;

public interface IntPredicate {
    boolean test(int value);
}
