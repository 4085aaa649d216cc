package app.applock.list;

/**
 * Adds nothing to ItemBase. Adapters tell it apart with instanceof.
 */
public final class HeaderItem extends ItemBase {
}
