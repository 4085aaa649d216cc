package app.ui.util

/**
 * Something identified by a string [key].
 */
interface Keyed {
    /**
     * Read-only through this interface; implementations may still compute it on each access.
     */
    val key: String
}
