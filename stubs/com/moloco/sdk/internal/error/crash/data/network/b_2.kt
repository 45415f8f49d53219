// Stand-in for an unidentified read-only database block (R8 name b_2, merged under a Moloco crash
// package) that MultiStateContinuation case 24 runs with a string; nothing constructs that case,
// so it reads nothing and answers an empty list.
package com.moloco.sdk.internal.error.crash.data.network

class b_2(private val text: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? = emptyList<Any?>()
}
