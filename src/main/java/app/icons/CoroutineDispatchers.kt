package app.icons

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers of the ad renderer: main for UI work and callbacks, IO for reading and
 * decoding, default (background) for computing.
 */
object CoroutineDispatchers {
    fun main(): CoroutineDispatcher = Dispatchers.Main

    fun background(): CoroutineDispatcher = Dispatchers.Default

    fun io(): CoroutineDispatcher = Dispatchers.IO

    /** The dispatcher of scopes that follow an ad's state. */
    fun dispatcher(): CoroutineDispatcher = main()
}
