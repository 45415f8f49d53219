package app.ui.internal

import kotlin.jvm.internal.Lambda

/**
 * Callback that does nothing: variant 0 is an empty semantics block, any other variant ignores a text layout result.
 */
class SemanticsAction(arity: Int, val variant: Int) : Lambda<Unit>(arity), (Any?) -> Unit {

    /**
     * Only the cast runs; an argument of the wrong type for the variant throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> value as w1.g_2
            else -> value as y1.m_2
        }
    }

    companion object {
        @JvmField
        val EMPTY_SEMANTICS = SemanticsAction(1, 0)

        @JvmField
        val IGNORE_TEXT_LAYOUT = SemanticsAction(1, 1)
    }
}
