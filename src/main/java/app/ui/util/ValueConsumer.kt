/*
 * Single-method callback taking one value, so it can be written as a Kotlin lambda.
 */
package app.ui.util

fun interface ValueConsumer<I> {
    fun execute(value: I)
}
