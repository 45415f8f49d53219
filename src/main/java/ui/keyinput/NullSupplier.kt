/*
 * A single shared function object that takes no arguments and always returns null.
 */
package ui.keyinput

internal object NullSupplier : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
