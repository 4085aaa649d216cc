package linking

import android.net.Uri

object UriUtils {
    /** Copies the query parameters of [source] that [keep] accepts onto [builder], in order. */
    fun withQuery(builder: Uri.Builder, source: Uri, keep: (String) -> Boolean): Uri.Builder {
        for (name in source.queryParameterNames) {
            if (!keep(name)) continue
            for (value in source.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value)
            }
        }
        return builder
    }
}
