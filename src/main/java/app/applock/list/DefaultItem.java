package app.applock.list;

/**
 * Adds nothing to ItemBase: a plain section of app rows.
 */
public final class DefaultItem extends ItemBase {
}
