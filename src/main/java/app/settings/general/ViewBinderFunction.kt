/*
 * Wraps FragmentRecyclerViewCommonBinding.bind in a function-reference object that also implements
 * Callback, so it can be passed where a Callback is expected.
 */
package app.settings.general

import android.view.View
import callback.Callback
import com.fenbevik.my.calendar.databinding.FragmentRecyclerViewCommonBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewBinderFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Callback {
    override fun invoke(p1: Any?): Any {
        // A non-View argument throws ClassCastException.
        return FragmentRecyclerViewCommonBinding.bind(p1 as View)
    }
    companion object {
        /**
         * Shared instance: one parameter, the binding class as owner, and bind's JVM signature.
         */
        val bindFunction: ViewBinderFunction = ViewBinderFunction(
            1,
            FragmentRecyclerViewCommonBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/fenbevik/my/calendar/databinding/FragmentRecyclerViewCommonBinding;",
            0
        )
    }
}
