/*
 * Binds the subscription screen: a toolbar, then the four setting rows for the current plan, an
 * upgrade, a restore and the status. bind looks up six ids, fails on the first one that is
 * missing, and casts each found view to its field's type.
 */
package com.fenbevik.my.calendar.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom

/**
 * fragment_subscription_plan's views, in app.subscription.PlanBindingFunction's constructor order
 * (llRoot is the root itself).
 */
class FragmentSubscriptionPlanBinding(
    val rootView: LinearLayout, val toolbar: ToolbarCustom, val itemCurrentPlan: ItemSetting,
    val itemUpgradePlan: ItemSetting, val itemRestorePlan: ItemSetting,
    val itemSubscriptionStatus: ItemSetting, val llRoot: LinearLayout
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentSubscriptionPlanBinding {
            // The ids go to the constructor by position: itemPremiumPlan becomes itemCurrentPlan,
            // itemPremiumStatus becomes itemUpgradePlan, and itemRestoreSubscription becomes
            // itemRestorePlan.
            val ids = intArrayOf(R.id.clToolBar, R.id.itemPremiumPlan, R.id.itemPremiumStatus,
                R.id.itemRestoreSubscription, R.id.itemSubscriptionStatus, R.id.llContent)
            // map stops at the first missing id and throws there, so ids after it are never looked
            // up; llContent must be present too.
            val views = ids.map { id -> view.findViewById<View>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id)) }
            // A child of the wrong type throws ClassCastException here; the root must be a
            // LinearLayout.
            return FragmentSubscriptionPlanBinding(view as LinearLayout, views[0] as ToolbarCustom,
                views[1] as ItemSetting, views[2] as ItemSetting, views[3] as ItemSetting,
                views[4] as ItemSetting, view)
        }
    }
}
