/*
 * Implements ActionHandler without declaring any members, so it carries only what ActionHandler
 * supplies.
 */
package app.util2;

public final class EmptyRegistry implements ActionHandler {
}
