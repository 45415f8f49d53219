/*
 * Inflates the themed sheet layout and exposes its root and three child views. The child views are
 * looked up once, when the binding is constructed.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R
import com.google.android.material.card.MaterialCardView

/** Binding of themed_sheet (MainBottomSheet): the status-bar container, the card and the pages' fragment_container. */
class ThemedSheetBinding(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    /**
     * requireViewById throws when the id is not under the root, so a layout missing any of these
     * views fails at construction.
     */
    val container: FrameLayout = ViewCompat.requireViewById(rootView, R.id.container)
    val card: MaterialCardView = ViewCompat.requireViewById(rootView, R.id.card)
    val fragmentContainer: FrameLayout = ViewCompat.requireViewById(rootView, R.id.fragment_container)

    companion object {
        // By default the layout is inflated detached, with no parent.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ThemedSheetBinding =
            ThemedSheetBinding(inflater.inflate(R.layout.themed_sheet, parent, attachToParent) as FrameLayout)
    }
}
