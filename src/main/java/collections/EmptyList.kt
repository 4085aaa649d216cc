package collections

/** The shared empty list (the standard library's own EmptyList object is internal). */
@JvmField
val EmptyList: List<Nothing> = emptyList()
