/*
 * Supplies a fixed value without input: type 0 returns null, and any other type returns
 * ProviderDefaults.fallback. The two shared instances cover both.
 */
package app.callbacks

import kotlin.jvm.internal.Lambda

class NullableProvider(arity: Int, @JvmField val type: Int) : Lambda<Any?>(arity), Function0<Any?> {
    companion object {
        @JvmField
        val NULL_PROVIDER = NullableProvider(0, 0)

        @JvmField
        val DEFAULT_PROVIDER = NullableProvider(0, 1)
    }

    override fun invoke(): Any? {
       return when(type) {
           0 -> null
           else -> ProviderDefaults.fallback
       }
    }
}
