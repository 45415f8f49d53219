/*
 * Collects the paywall screen's views from an inflated layout so callers can reach them as typed
 * properties. inflate builds the layout without a parent and hands it to bind. bind resolves every
 * id through its local helper v and nests two SubscriptionPlansBinding objects built from the two
 * plan-option containers. The constructor receives these in the order bind supplies them, and
 * getRoot returns the ConstraintLayout that was bound.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.QuestionItemView
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom

/**
 * fragment_subscription (the paywall), in SubscriptionLambda kind 0's constructor order, under
 * PaywallFragment's names: three purchase cards and labels (bottom, middle, top), the header, the
 * feature container, the two plan-option blocks, the "start free" (later) buttons, restore,
 * privacy and terms links. regionNotice is tvCancelAnyTime, regionNotice2 the extra (top) block.
 */
class FragmentSubscriptionBinding(
    val rootLayout: ConstraintLayout, val purchaseCard: CardView, val purchaseCard2: CardView,
    val purchaseCard3: CardView, val premiumHeader: QuestionItemView, val featuresContainer: FrameLayout,
    val planOptions: SubscriptionPlansBinding, val planOptions2: SubscriptionPlansBinding,
    val toolbar: ToolbarCustom, val llBackground: LinearLayout, val bottomContainer: LinearLayout,
    val regionNotice2: LinearLayout, val purchaseLabel: TextView, val regionNotice: TextView,
    val trialLabel: TextView, val trialLabel2: TextView, val trialLabel3: TextView,
    val privacyPolicy: TextView, val privacyPolicy2: TextView, val purchaseLabel2: TextView,
    val restoreButton: TextView, val restoreButton2: TextView, val laterButton: TextView,
    val laterButton2: TextView, val laterButton3: TextView, val termsOfService: TextView,
    val termsOfService2: TextView, val purchaseLabel3: TextView
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        /**
         * The layout is inflated with a null parent and attachToRoot false, so the XML layout
         * params of its root are not applied until a caller adds the view to a container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentSubscriptionBinding =
            bind(inflater.inflate(R.layout.fragment_subscription, null, false))

        @JvmStatic
        fun bind(view: View): FragmentSubscriptionBinding {
            // T is inferred from the constructor parameter each call fills, so a view of the wrong
            // type fails with ClassCastException. A missing id throws NullPointerException naming
            // its resource entry.
            fun <T : View> v(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Argument order mirrors the parameter list: purchaseCard is cardViewBottomPurchase
            // and purchaseCard2 is cardViewPurchase, while planOptions takes the bottom plan block
            // and planOptions2 the top one. Moving an id to another slot of the same type compiles
            // and silently rebinds that field.
            return FragmentSubscriptionBinding(view as ConstraintLayout, v(R.id.cardViewBottomPurchase),
                v(R.id.cardViewPurchase), v(R.id.cardViewTopPurchase), v(R.id.faq_3),
                v(R.id.iclPremiumFeaturesContainer), SubscriptionPlansBinding.bind(v(R.id.layoutPlanOptionsBottom)),
                SubscriptionPlansBinding.bind(v(R.id.layoutPlanOptionsTop)), v(R.id.layoutToolbar),
                v(R.id.llBackground), v(R.id.llBottomContent), v(R.id.llExtraContent), v(R.id.tvBottomPurchase),
                v(R.id.tvCancelAnyTime), v(R.id.tvPriceInOneYear), v(R.id.tvPriceInOneYearBottom),
                v(R.id.tvPriceInOneYearTop), v(R.id.tvPrivacyPolicy), v(R.id.tvPrivacyPolicyTop),
                v(R.id.tvPurchase), v(R.id.tvRestorePremiumPlanTitleBottom), v(R.id.tvRestorePremiumPlanTitleTop),
                v(R.id.tvStartFree), v(R.id.tvStartFreeBottom), v(R.id.tvStartFreeTop), v(R.id.tvTermOfService),
                v(R.id.tvTermOfServiceTop), v(R.id.tvTopPurchase))
        }
    }
}
