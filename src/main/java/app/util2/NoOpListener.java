/*
 * Adds no members, so it keeps whatever SimpleListener defines.
 */
package app.util2;

public final class NoOpListener implements SimpleListener {}
