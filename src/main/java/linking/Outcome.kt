package linking

/** Result of opening a link: whether it opened and, if in a special way, how ([key]). */
class Outcome(val success: Boolean, val key: ConfigKey?) {
    companion object {
        @JvmField
        val SUCCESS = Outcome(true, null)

        @JvmField
        val FAILED = Outcome(false, null)
    }
}
