/*
 * Unchecked exception that carries only a message and no cause.
 */
package app.util2;

public final class InvalidStateException2 extends RuntimeException {
  public InvalidStateException2(String message) {
    super(message);
  }
}
