// Stand-in for callbacks.CallbackLambda, an unidentified R8-merged lambda class of the Moloco SDK
// (not served), kept only so app.context.Utils.stateBoundContent compiles (kind 12: the countdown
// content's last callback). It does nothing.
package callbacks

class CallbackLambda(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {}
}
