package app.logging

object DebugLog {
    // Wraps a thrown error as a failed Result, the form a completion callback takes.
    fun wrapFailure(error: Throwable): Any = Result.failure<Any?>(error)
}
