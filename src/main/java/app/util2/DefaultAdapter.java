/*
 * Final class that implements ActionHandler without declaring any members of its own.
 */
package app.util2;

public final class DefaultAdapter implements ActionHandler {
}
