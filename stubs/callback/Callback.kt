// Names Kotlin's one-argument function type (kotlin.jvm.functions.Function1, which R8 merged
// lambdas implement) as the callers call it.
package callback

typealias Callback = (Any?) -> Any?

/** Kotlin's no-argument function type (kotlin.jvm.functions.Function0), as a finished job's listener. */
typealias CompletionListener = () -> Any?
