package uiactions

/** Dialog button actions of MainActivity; kinds 8 (cancel a delete) and 12 (ok on a notice) only close. */
class DialogAction(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
