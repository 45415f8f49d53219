/*
 * Runs one step on an InputEventFragment, picked by the action code, as a Runnable that can be
 * posted for later. GO attaches the title history adapter, SHOW_KEYBOARD focuses the title field
 * and opens the keyboard, CLOSE pops the fragment, and any other code reveals the main container.
 */
package app.calendar.input

import app.navigation.FragmentNavigator
import app.util.Helpers
import com.fenbevik.my.calendar.views.input.InputEventFragment

class InputEventRunnable(val fragment: InputEventFragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            GO -> fragment.binding.rvTitleHistory.setAdapter(fragment.titleHistoryAdapter)
            SHOW_KEYBOARD -> {
                // The step is skipped when the fragment no longer has a view by the time this
                // runs.
                if (fragment.getView() != null) {
                    fragment.binding.etTitle.requestFocus()
                    val etTitle = fragment.binding.etTitle
                    with(Helpers) { etTitle.showKeyboard() }
                }
            }
            CLOSE -> FragmentNavigator.backStack(fragment)
            else -> {
                if (fragment.getView() != null) {
                    // 0 is View.VISIBLE.
                    fragment.binding.ctMainContainer.setVisibility(0)
                }
            }
        }
    }

    companion object {
        const val GO: Int = 0
        val SHOW_KEYBOARD: Int = 1
        val CLOSE: Int = 2
    }
}
