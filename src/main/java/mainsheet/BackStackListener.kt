package mainsheet

import androidx.fragment.app.FragmentManager

/** Back-stack listener of the main sheet; kind 1 runs the sheet's back-stack action (drag rule update). */
class BackStackListener(private val action: () -> Unit, private val kind: Int) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        action()
    }
}
