package app.render.compose

import kotlin.jvm.internal.Lambda
import nr.g_2

/**
 * Saver function that stores nothing and always returns null.
 */
public class SaverLambda(arity: Int) : Lambda<Any?>(arity), g_2<v0.b_2, Long, Any?> {

    override fun invoke(
        p1: v0.b_2,
        p2: Long,
    ): Any? {
        // Reads the shared value; the result itself is not used.
        i0.b_2.a
        // Neither argument is read, so every input gives the same result.
        return null
    }
}
