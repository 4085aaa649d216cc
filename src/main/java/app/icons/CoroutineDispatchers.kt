package app.icons

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers of the ad renderer: main for UI work and callbacks, IO for reading and
 * decoding, default (background) for computing. a/b/c are the short forms the loaders use.
 */
object CoroutineDispatchers {
    fun main(): CoroutineDispatcher = Dispatchers.Main

    fun background(): CoroutineDispatcher = Dispatchers.Default

    fun io(): CoroutineDispatcher = Dispatchers.IO

    /** Computing work. */
    fun a(): CoroutineDispatcher = background()

    /** Reading, fetching and decoding. */
    fun b(): CoroutineDispatcher = io()

    /** Results and callbacks, on the main thread. */
    fun c(): CoroutineDispatcher = main()

    /** The dispatcher of scopes that follow an ad's state. */
    fun dispatcher(): CoroutineDispatcher = main()
}
