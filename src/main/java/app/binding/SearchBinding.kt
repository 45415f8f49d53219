/*
 * Binds the search screen: the back and clear icons, the search field and the result list, each
 * found by id through requiredView, with the LinearLayout as root.
 */
package app.binding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.requiredView

/** Binding of fragment_search (SearchFragment). */
class SearchBinding(
    private val rootView: LinearLayout,
    val icBack: ImageView,
    val edtSearch: EditText,
    val icClear: ImageView,
    val eventList: RecyclerView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): SearchBinding = SearchBinding(
            view as LinearLayout,
            view.requiredView(R.id.ic_back),
            view.requiredView(R.id.edt_search),
            view.requiredView(R.id.ic_clear),
            view.requiredView(R.id.rv_search)
        )
    }
}
