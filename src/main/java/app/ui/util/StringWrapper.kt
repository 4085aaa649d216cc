/*
 * Holds a string and prints as exactly that string.
 */
package app.ui.util

class StringWrapper(
    val value: String
) {
    override fun toString(): String = value
}
