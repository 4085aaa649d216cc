/*
 * Final class that declares no members; it exists only as a type.
 */
package app.util2;

public final class Placeholder {
}
