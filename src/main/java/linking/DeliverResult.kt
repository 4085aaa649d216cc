package linking

/** Hands the outcome of opening a link to the one who asked. */
fun deliverResult(outcome: Outcome, callback: ResultCallback) {
    callback.onResult(outcome)
}
