/*
 * Defines a suspend loading contract whose optional state defaults to null. loadCached takes that
 * state as text and pulls out the first regex capture group. With the default loadFromState,
 * loadCached always returns null.
 */
package app.util2

internal interface Loader {
    suspend fun loadPage() : Any?

    suspend fun loadFromState() : Any? = null

    suspend fun prepare() : Any?

    companion object {
        // Returns the first capture group of the pattern match in the loaded state, if any.
        suspend fun loadCached(loader: Loader): String? {
            val loadedState: Any? = loader.loadFromState()
            // A non-String state fails this cast with an exception instead of returning null.
            val htmlCode = loadedState as String?
            if (htmlCode != null) {
                val matchResult = LoaderPatterns.resultRegex.find(htmlCode)
                if (matchResult != null) {
                    val groupValues: List<String> = matchResult.groupValues
                    val codeResult: String = groupValues[1]
                    return codeResult
                }
            }
            return null
        }
    }
}
