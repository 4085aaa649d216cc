/*
 * RuntimeException subclass with only the implicit no-argument constructor.
 */
package app.util2;

public final class RuntimeFailure extends RuntimeException {
}
