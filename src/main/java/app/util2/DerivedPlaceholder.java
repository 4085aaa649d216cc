/*
 * Final subclass of PlaceholderBase that adds no members or behavior of its own.
 */
package app.util2;

public final class DerivedPlaceholder extends PlaceholderBase {
}
