package app.functions

/** A two-argument callback (fragment-result listeners take (requestKey, bundle)). */
typealias BiCallback<A, B, R> = (A, B) -> R

/** A one-argument callback (the view-binding functions take the inflated root). */
typealias Callback<A, R> = (A) -> R

/** A no-argument supplier (the fragments' view-model store, extras and factory). */
typealias Producer<R> = () -> R
