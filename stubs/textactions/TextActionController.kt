// Unidentified Compose text internal (R8-merged): what a clickable text's OnClick semantics action runs.
// Kept only so DispatchingCallback's case 10 compiles.
package textactions

open class TextActionController {
    open fun onClick() {}
}
