package app.render.compose

import kotlin.jvm.internal.Lambda

/**
 * A function that always returns 0L.
 */
public class ZeroLongSupplier(arity: Int) : Lambda<Long>(arity), () -> Long {
    /**
     * The arity given to the constructor is stored as is; invoke takes no arguments.
     */
    override fun invoke(): Long = 0L
}
