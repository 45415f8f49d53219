/*
 * Builds the plan screen's view binding from a root view. It looks up the toolbar, four setting
 * items and the content layout in turn, then wraps them with the root cast to LinearLayout. The
 * first lookup that returns null ends the chain, and a NullPointerException naming that view's
 * resource name is thrown. A single shared instance is kept in the companion.
 */
package app.subscription

import android.view.View
import android.widget.LinearLayout
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentSubscriptionPlanBinding
import app.ui.ViewLookup

class PlanBindingFunction : (Any) -> Any {
    companion object {
        val bindingFactory: PlanBindingFunction =
            PlanBindingFunction()
    }

    override fun invoke(p1: Any): FragmentSubscriptionPlanBinding {
        val view = p1 as View
        // Always holds the ID about to be checked, so on failure it names the first missing view.
        // For example, if itemPremiumStatus is absent, its resource name is reported.
        var missingViewId = R.id.clToolBar
        val clToolBar = ViewLookup.findChild(R.id.clToolBar, view) as ToolbarCustom?
        if (clToolBar != null) {
            missingViewId = R.id.itemPremiumPlan
            val itemPremiumPlan = ViewLookup.findChild(R.id.itemPremiumPlan, view) as ItemSetting?
            if (itemPremiumPlan != null) {
                missingViewId = R.id.itemPremiumStatus
                val itemPremiumStatus = ViewLookup.findChild(R.id.itemPremiumStatus, view) as ItemSetting?
                if (itemPremiumStatus != null) {
                    missingViewId = R.id.itemRestoreSubscription
                    val itemRestoreSubscription = ViewLookup.findChild(R.id.itemRestoreSubscription, view) as ItemSetting?
                    if (itemRestoreSubscription != null) {
                        missingViewId = R.id.itemSubscriptionStatus
                        val itemSubscriptionStatus = ViewLookup.findChild(R.id.itemSubscriptionStatus, view) as ItemSetting?
                        if (itemSubscriptionStatus != null) {
                            missingViewId = R.id.llContent
                            val llContent = ViewLookup.findChild(R.id.llContent, view) as LinearLayout?
                            if (llContent != null) {
                                // The root itself must be a LinearLayout, or this cast throws
                                // ClassCastException; it is passed twice to the binding
                                // constructor.
                                val rootView = view as LinearLayout
                                return FragmentSubscriptionPlanBinding(rootView, clToolBar, itemPremiumPlan, itemPremiumStatus, itemRestoreSubscription, itemSubscriptionStatus, rootView)
                            }
                        }
                    }
                }
            }
        }
        val missingId = view.getResources().getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
