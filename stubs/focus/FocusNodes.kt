// Stand-in for the old Compose focus node's detach step (removed in Compose 1.7.6), kept only so
// app.context.Utils.detachRecursively compiles. Nothing is attached here, so nothing is detached.
package focus

object FocusNodes {
    @JvmStatic
    fun detach(node: FocusNode) {}
}
