// Unidentified Compose text internal (R8-merged lambda class; kind 0 = the controller's click).
// Kept only so DispatchingCallback's case 10 compiles.
package textactions

class TextAction(@JvmField val controller: TextActionController, @JvmField val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        controller.onClick()
        return true
    }
}
