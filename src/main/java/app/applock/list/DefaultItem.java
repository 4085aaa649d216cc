package app.applock.list;

/**
 * Adds nothing and keeps ItemBase's fixed zero item count.
 */
public final class DefaultItem extends ItemBase {
}
