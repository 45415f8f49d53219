/*
 * Stand-in for compiled Ktor pipeline interceptors (defaultTransformers' request Render and the
 * JVM response transformer) that R8 merged into one class. Ktor keeps them private; this one
 * leaves the subject unchanged.
 */
package app.client

import kotlin.coroutines.Continuation

class ClientHandler<A, B>(arity: Int, completion: Continuation<*>?, val kind: Int) : suspend (A, B) -> Unit {
    override suspend fun invoke(p1: A, p2: B) {}
}
