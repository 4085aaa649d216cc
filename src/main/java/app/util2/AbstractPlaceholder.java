/*
 * Empty abstract base with no members, usable only as a supertype.
 */
package app.util2;

public abstract class AbstractPlaceholder {
}
