package app.functions

/** A two-argument callback (fragment-result listeners take (requestKey, bundle)). */
typealias BiCallback<A, B, R> = (A, B) -> R
