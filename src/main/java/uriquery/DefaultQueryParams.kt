package uriquery

/** The default choice of query parameters to carry over to a rebuilt link: all of them. */
object DefaultQueryParams : (String) -> Boolean {
    override fun invoke(name: String): Boolean = true
}
