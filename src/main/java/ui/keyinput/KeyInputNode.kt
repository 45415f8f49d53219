/*
 * Acts as a key-input node that, when attached, finds the nearest enclosing key-input node and
 * focus target through modifier locals and registers itself with the focus target. A key event
 * first goes to this node's handler; if the handler does not consume it, the event passes up the
 * chain of parent nodes. onAttach must run before events can reach a parent.
 */
package ui.keyinput

import android.view.KeyEvent
import ui.focus.FocusTargetKey
import ui.focus.FocusTargetNode
import ui.layout.OnPlacedListener
import ui.modifierlocal.ModifierLocalReadScope
import ui.modifierlocal.ModifierLocalReader
import ui.modifierlocal.ModifierLocalSource
import ui.node.LayoutCoordinates
import ui.node.LayoutTreeNode

internal class KeyInputNode(
    private val onKeyEvent: (KeyEventWrapper) -> Boolean,
) : ModifierLocalReader,
    ModifierLocalSource<KeyInputNode?>,
    OnPlacedListener {
    private var focusTarget: FocusTargetNode? = null

    private var parent: KeyInputNode? = null

    override fun onAttach(scope: ModifierLocalReadScope) {
        // Removing the node from the previous focus target first keeps it from staying registered
        // there after it is attached again.
        focusTarget?.focusEvents?.remove(this)
        focusTarget = scope.getCurrent(FocusTargetKey.key)
        focusTarget?.focusEvents?.add(this)
        // The scope returns the value provided by an ancestor, so this becomes the nearest
        // enclosing key-input node, or null at the root.
        parent = scope.getCurrent(KeyInputNodeKey.key)
    }

    // The node's own handler runs first; unconsumed events go to the parent.
    fun onKeyEvent(event: KeyEvent): Boolean {
        if (onKeyEvent.invoke(KeyEventWrapper(event))) return true
        return parent?.onKeyEvent(event) ?: false
    }

    fun onPreKeyEvent(event: KeyEvent): Boolean {
        // Pre-key events skip this node's own handler and only travel up to the parent; at the
        // root the result is false.
        return parent?.onPreKeyEvent(event) ?: false
    }

    private var layoutNode: LayoutTreeNode? = null

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        layoutNode = coordinates.layoutNode
    }

    override val key get() = KeyInputNodeKey.key

    /**
     * Provides the node itself under the key, so descendants read it as their parent.
     */
    override val value get() = this
}
