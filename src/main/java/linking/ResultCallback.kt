package linking

/** Receives the outcome of opening a deep link (success or failure). */
fun interface ResultCallback {
    fun onResult(outcome: Any?)
}
