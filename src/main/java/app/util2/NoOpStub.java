/*
 * Final class with no members, so its instances carry no state or behaviour.
 */
package app.util2;

public final class NoOpStub {
}
