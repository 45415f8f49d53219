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
            0 -> value as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            else -> value as androidx.compose.ui.text.TextLayoutResult
        }
    }

    companion object {
        @JvmField
        val EMPTY_SEMANTICS = SemanticsAction(1, 0)

        @JvmField
        val IGNORE_TEXT_LAYOUT = SemanticsAction(1, 1)
    }
}
