/*
 * Wraps System.currentTimeMillis as a zero-argument function object. CURRENT_TIME_MILLIS is the
 * shared instance, carrying the owner class, name and JVM signature. Each invoke reads the clock
 * again.
 */
package imageutil

import kotlin.jvm.internal.FunctionReferenceImpl as j_2

class CurrentTimeMillisFunction : j_2, Function0<Any?> {
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : super(
        arity,
        owner,
        name,
        signature,
        flags
    )

    override fun invoke(): Any {
        return System.currentTimeMillis()
    }

    companion object {
        val CURRENT_TIME_MILLIS: CurrentTimeMillisFunction = CurrentTimeMillisFunction(
            0,
            System::class.java,
            "currentTimeMillis",
            "currentTimeMillis()J",
            0
        )
    }
}
