/*
 * Builds the main screen's binding from a layout inflater. The layout is inflated without a
 * parent, and the status bar frame is looked up by its ID. If that frame is missing, a
 * NullPointerException names the resource.
 */
package app.calendar.eventsheet

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ActivityMainBinding
import com.fenbevik.minimal.calendar.R
import com.moloco.sdk.internal.publisher.m0_2
import kotlin.Function1 as Callback
import kotlin.jvm.internal.FunctionReferenceImpl

object MainBindingInflater : Callback<LayoutInflater, ActivityMainBinding> {

    override fun invoke(p1: LayoutInflater): ActivityMainBinding {
        val inflate = p1.inflate(R.layout.activity_main, null, false)
        val statusBarView = m0_2.v(R.id.statusBarView, inflate) as FrameLayout?
        if (statusBarView == null) {
            // Uses the resource name rather than the numeric ID, so the message says which view is
            // missing.
            val missingId = inflate.resources.getResourceName(R.id.statusBarView)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            return ActivityMainBinding(inflate as ConstraintLayout, statusBarView)
        }
    }
}
