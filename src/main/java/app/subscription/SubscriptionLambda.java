/*
 * Builds, on demand, either the view binding for the subscription screen or a close action for the
 * paywall, chosen by the integer passed in with the PaywallFragment. With id 0, invoke inflates
 * fragment_subscription, checks in a fixed order that each required view id resolves to a non-null
 * view of the expected class, and returns a FragmentSubscriptionBinding. If a lookup fails, it
 * throws a NullPointerException that names the first id that failed. With id 1 or any other value,
 * invoke writes a CloseSource into the fragment's dismissSource field and then asks
 * FragmentNavigator to navigate back from that fragment. The object keeps no state beyond the id
 * and the fragment, so each call repeats the full work, and case 0 inflates a new view tree every
 * time.
 */
package app.subscription;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.analytics.CloseSource;
import app.binding.FragmentSubscriptionBinding;
import app.binding.SubscriptionPlansBinding;
import navigation.FragmentNavigator;

import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.views.widgets.QuestionItemView;
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom;
import com.moloco.sdk.internal.publisher.m0_2;

import kotlin.jvm.functions.Function0;

import yq.z_2;

// Case 0 inflates the subscription binding; the other cases record how the paywall was closed and navigate back.
public final class SubscriptionLambda implements Function0 {
    /**
     * Selects the branch of invoke: 0 builds the binding, 1 records CLOSE_BUTTON, and every other
     * value, including 2 or negative numbers, records HARDWARE_BACK.
     */
    public final int id;
    /**
     * The paywall whose layout inflater is used in case 0 and whose dismissSource is written in
     * the other branches. It is read on each invoke rather than copied out at construction.
     */
    public final PaywallFragment fragment;

    /**
     * Stores both arguments without checks. A null fragment is not rejected here and only fails
     * when invoke first dereferences it, which every branch does.
     */
    public SubscriptionLambda(PaywallFragment paywallFragment, int i) {
        this.id = i;
        this.fragment = paywallFragment;
    }

    /**
     * Runs the branch chosen by id each time it is called. Case 0 returns a new
     * FragmentSubscriptionBinding over a freshly inflated tree. The other two branches return
     * z_2.a after navigating back. No branch caches its result.
     */
    @Override
    public final Object invoke() {
        // Declared once at method scope because three separate throw sites, at different nesting
        // depths, each fill it before building their exception message.
        String resourceName;
        int caseId = this.id;
        PaywallFragment paywallFragment = this.fragment;
        switch (caseId) {
            case 0:
                // Inflates with no parent and attachToRoot false, so the returned view is the
                // layout's own root. Per LayoutInflater, the root's layout_ attributes are not
                // turned into LayoutParams without a parent, so the code that later adds this view
                // has to supply them.
                View inflate = paywallFragment.getLayoutInflater().inflate(R.layout.fragment_subscription, null, false);
                // viewId holds the id being looked up at that moment and is overwritten just
                // before every outer lookup. When a lookup returns null, control falls out of the
                // nested ifs to a throw with viewId still naming the failed view. For example, if
                // cardViewBottomPurchase resolves but cardViewPurchase does not, viewId is
                // R.id.cardViewPurchase when the message is built.
                int viewId = R.id.cardViewBottomPurchase;
                // Each result is cast to the class the binding needs before its null test. Casting
                // null succeeds in Java, so an absent view reaches the NullPointerException path.
                // A present view of a different class throws ClassCastException here instead.
                // Every call in this file passes the id first and the parent view second.
                CardView cardView = (CardView) m0_2.v(viewId, inflate);
                // The chain is strictly sequential: a later id is looked up only after every
                // earlier one has resolved. Only the first missing id in this order is reported,
                // even when several views are absent at once.
                if (cardView != null) {
                    viewId = R.id.cardViewPurchase;
                    CardView cardView2 = (CardView) m0_2.v(viewId, inflate);
                    if (cardView2 != null) {
                        viewId = R.id.cardViewTopPurchase;
                        CardView cardView3 = (CardView) m0_2.v(viewId, inflate);
                        if (cardView3 != null) {
                            // The four FAQ items are checked in order from faq_1 to faq_4, and all
                            // must resolve before the chain moves on. With both faq_1 and faq_3
                            // absent, the message names faq_1, because faq_3 is never looked up.
                            viewId = R.id.faq_1;
                            QuestionItemView questionItemView = (QuestionItemView) m0_2.v(viewId, inflate);
                            if (questionItemView != null) {
                                viewId = R.id.faq_2;
                                QuestionItemView questionItemView2 = (QuestionItemView) m0_2.v(viewId, inflate);
                                if (questionItemView2 != null) {
                                    viewId = R.id.faq_3;
                                    QuestionItemView questionItemView3 = (QuestionItemView) m0_2.v(viewId, inflate);
                                    if (questionItemView3 != null) {
                                        viewId = R.id.faq_4;
                                        QuestionItemView questionItemView4 = (QuestionItemView) m0_2.v(viewId, inflate);
                                        if (questionItemView4 != null) {
                                            // R.id.ic is fetched as a plain View and cast to
                                            // TableLayout only after the null test. An absent view
                                            // therefore reports its id, while a present view of
                                            // another class throws ClassCastException on the next
                                            // line.
                                            viewId = R.id.ic;
                                            View findChildViewById = m0_2.v(viewId, inflate);
                                            if (findChildViewById != null) {
                                                TableLayout tableLayout = (TableLayout) findChildViewById;
                                                // icl_achievement is fetched from inflate. Its
                                                // non-null result then becomes the parent argument
                                                // for the next thirteen lookups, in place of
                                                // inflate.
                                                viewId = R.id.icl_achievement;
                                                View findChildViewById2 = m0_2.v(viewId, inflate);
                                                if (findChildViewById2 != null) {
                                                    // A second variable, achievementViewId, tracks the
                                                    // nested lookups so that viewId keeps
                                                    // R.id.icl_achievement throughout the group. A
                                                    // failure inside the group goes to its own throw
                                                    // after the group's chain. For example, if
                                                    // clAchievement1, clAchievement2, guideline1 and
                                                    // guideline2 resolve but guideline3 does not, the
                                                    // message names guideline3.
                                                    int achievementViewId = R.id.clAchievement1;
                                                    // From here to tvAchievements2Subtitle,
                                                    // findChildViewById2 is passed as the parent. Moving
                                                    // one of these ids into the outer layout would make
                                                    // the lookup return null and throw, even though the
                                                    // id exists elsewhere in the inflated tree.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) m0_2.v(achievementViewId, findChildViewById2);
                                                    if (constraintLayout != null) {
                                                        achievementViewId = R.id.clAchievement2;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) m0_2.v(achievementViewId, findChildViewById2);
                                                        if (constraintLayout2 != null) {
                                                            achievementViewId = R.id.guideline1;
                                                            // Each of the four guideline ids must be declared as
                                                            // a Guideline, or the cast fails before its null
                                                            // check.
                                                            Guideline guideline = (Guideline) m0_2.v(achievementViewId, findChildViewById2);
                                                            if (guideline != null) {
                                                                achievementViewId = R.id.guideline2;
                                                                Guideline guideline2 = (Guideline) m0_2.v(achievementViewId, findChildViewById2);
                                                                if (guideline2 != null) {
                                                                    achievementViewId = R.id.guideline3;
                                                                    Guideline guideline3 = (Guideline) m0_2.v(achievementViewId, findChildViewById2);
                                                                    if (guideline3 != null) {
                                                                        achievementViewId = R.id.guideline4;
                                                                        Guideline guideline4 = (Guideline) m0_2.v(achievementViewId, findChildViewById2);
                                                                        if (guideline4 != null) {
                                                                            achievementViewId = R.id.llAchievement1;
                                                                            // The achievement lookups run in a fixed order: the
                                                                            // two ConstraintLayouts, four Guidelines, two
                                                                            // LinearLayouts, then five TextViews. Only the first
                                                                            // missing one is named.
                                                                            LinearLayout linearLayout = (LinearLayout) m0_2.v(achievementViewId, findChildViewById2);
                                                                            if (linearLayout != null) {
                                                                                achievementViewId = R.id.llAchievement2;
                                                                                LinearLayout linearLayout2 = (LinearLayout) m0_2.v(achievementViewId, findChildViewById2);
                                                                                if (linearLayout2 != null) {
                                                                                    achievementViewId = R.id.tvAchievement1Content;
                                                                                    TextView textView = (TextView) m0_2.v(achievementViewId, findChildViewById2);
                                                                                    if (textView != null) {
                                                                                        achievementViewId = R.id.tvAchievement1Title;
                                                                                        TextView textView2 = (TextView) m0_2.v(achievementViewId, findChildViewById2);
                                                                                        if (textView2 != null) {
                                                                                            achievementViewId = R.id.tvAchievement2Content;
                                                                                            TextView textView3 = (TextView) m0_2.v(achievementViewId, findChildViewById2);
                                                                                            if (textView3 != null) {
                                                                                                achievementViewId = R.id.tvAchievement2Title;
                                                                                                TextView textView4 = (TextView) m0_2.v(achievementViewId, findChildViewById2);
                                                                                                if (textView4 != null) {
                                                                                                    achievementViewId = R.id.tvAchievements2Subtitle;
                                                                                                    TextView textView5 = (TextView) m0_2.v(achievementViewId, findChildViewById2);
                                                                                                    if (textView5 != null) {
                                                                                                        // Only after all thirteen group lookups succeed is
                                                                                                        // the group root cast to LinearLayout. Up to this
                                                                                                        // point it only had to be non-null; a group root of
                                                                                                        // another class fails here with ClassCastException.
                                                                                                        LinearLayout linearLayout3 = (LinearLayout) findChildViewById2;
                                                                                                        // The chain returns to the outer layout. Lookups
                                                                                                        // again use inflate as the parent and viewId as the
                                                                                                        // tracker, so a failure from here on reaches the
                                                                                                        // throw right after this block, not the group's
                                                                                                        // throw.
                                                                                                        viewId = R.id.iclPremiumFeaturesContainer;
                                                                                                        FrameLayout frameLayout = (FrameLayout) m0_2.v(viewId, inflate);
                                                                                                        if (frameLayout != null) {
                                                                                                            viewId = R.id.layoutPlanOptionsBottom;
                                                                                                            View findChildViewById3 = m0_2.v(viewId, inflate);
                                                                                                            if (findChildViewById3 != null) {
                                                                                                                // The bottom plan layout is wrapped in its own
                                                                                                                // SubscriptionPlansBinding straight after its null
                                                                                                                // test, before layoutPlanOptionsTop is even looked
                                                                                                                // up. Any exception from bind therefore surfaces
                                                                                                                // ahead of a missing top plan layout.
                                                                                                                SubscriptionPlansBinding bind = SubscriptionPlansBinding.bind(findChildViewById3);
                                                                                                                viewId = R.id.layoutPlanOptionsTop;
                                                                                                                View findChildViewById4 = m0_2.v(viewId, inflate);
                                                                                                                if (findChildViewById4 != null) {
                                                                                                                    // The same binding class wraps layoutPlanOptionsTop,
                                                                                                                    // giving two separate SubscriptionPlansBinding
                                                                                                                    // objects. bind (bottom) and bind2 (top) go into the
                                                                                                                    // constructor in that order.
                                                                                                                    SubscriptionPlansBinding bind2 = SubscriptionPlansBinding.bind(findChildViewById4);
                                                                                                                    viewId = R.id.layoutToolbar;
                                                                                                                    // The cast requires the view with id layoutToolbar
                                                                                                                    // to be a ToolbarCustom; a plain toolbar or other
                                                                                                                    // view under that id throws ClassCastException.
                                                                                                                    ToolbarCustom toolbarCustom = (ToolbarCustom) m0_2.v(viewId, inflate);
                                                                                                                    if (toolbarCustom != null) {
                                                                                                                        viewId = R.id.llBackground;
                                                                                                                        // Six LinearLayout ids follow, from llBackground
                                                                                                                        // through llPolicyTermTop. All must resolve for the
                                                                                                                        // chain to continue.
                                                                                                                        LinearLayout linearLayout4 = (LinearLayout) m0_2.v(viewId, inflate);
                                                                                                                        if (linearLayout4 != null) {
                                                                                                                            viewId = R.id.llBottomContent;
                                                                                                                            LinearLayout linearLayout5 = (LinearLayout) m0_2.v(viewId, inflate);
                                                                                                                            if (linearLayout5 != null) {
                                                                                                                                viewId = R.id.llExtraContent;
                                                                                                                                LinearLayout linearLayout6 = (LinearLayout) m0_2.v(viewId, inflate);
                                                                                                                                if (linearLayout6 != null) {
                                                                                                                                    viewId = R.id.ll_faq;
                                                                                                                                    LinearLayout linearLayout7 = (LinearLayout) m0_2.v(viewId, inflate);
                                                                                                                                    if (linearLayout7 != null) {
                                                                                                                                        viewId = R.id.llPolicyTermBottom;
                                                                                                                                        LinearLayout linearLayout8 = (LinearLayout) m0_2.v(viewId, inflate);
                                                                                                                                        if (linearLayout8 != null) {
                                                                                                                                            viewId = R.id.llPolicyTermTop;
                                                                                                                                            LinearLayout linearLayout9 = (LinearLayout) m0_2.v(viewId, inflate);
                                                                                                                                            if (linearLayout9 != null) {
                                                                                                                                                // The inflated root is cast to ConstraintLayout only
                                                                                                                                                // here, after llPolicyTermTop has resolved. A layout
                                                                                                                                                // with a different root class fails only once all
                                                                                                                                                // earlier lookups have passed. This cast looks
                                                                                                                                                // nothing up, so viewId stays at llPolicyTermTop.
                                                                                                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                                                                                                                                                // The remaining sixteen lookups are all TextViews.
                                                                                                                                                // An id swapped between two of them in the layout
                                                                                                                                                // still passes every cast and null check, so only
                                                                                                                                                // the displayed content would reveal the mix-up.
                                                                                                                                                viewId = R.id.tvBottomPurchase;
                                                                                                                                                TextView textView6 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                if (textView6 != null) {
                                                                                                                                                    viewId = R.id.tvCancelAnyTime;
                                                                                                                                                    TextView textView7 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                    if (textView7 != null) {
                                                                                                                                                        viewId = R.id.tvPriceInOneYear;
                                                                                                                                                        // The three price ids are checked plain, then
                                                                                                                                                        // Bottom, then Top. If both the Bottom and Top views
                                                                                                                                                        // are missing, the message names
                                                                                                                                                        // tvPriceInOneYearBottom.
                                                                                                                                                        TextView textView8 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                        if (textView8 != null) {
                                                                                                                                                            viewId = R.id.tvPriceInOneYearBottom;
                                                                                                                                                            TextView textView9 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                            if (textView9 != null) {
                                                                                                                                                                viewId = R.id.tvPriceInOneYearTop;
                                                                                                                                                                TextView textView10 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                                if (textView10 != null) {
                                                                                                                                                                    viewId = R.id.tvPrivacyPolicy;
                                                                                                                                                                    TextView textView11 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                                    if (textView11 != null) {
                                                                                                                                                                        viewId = R.id.tvPrivacyPolicyTop;
                                                                                                                                                                        TextView textView12 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                                        if (textView12 != null) {
                                                                                                                                                                            viewId = R.id.tvPurchase;
                                                                                                                                                                            TextView textView13 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                                viewId = R.id.tvRestorePremiumPlanTitleBottom;
                                                                                                                                                                                // The restore-title pair is checked bottom first and
                                                                                                                                                                                // top second, the reverse of the price trio just
                                                                                                                                                                                // above. A failure report for this pair follows that
                                                                                                                                                                                // order.
                                                                                                                                                                                TextView textView14 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                                                if (textView14 != null) {
                                                                                                                                                                                    viewId = R.id.tvRestorePremiumPlanTitleTop;
                                                                                                                                                                                    TextView textView15 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                                                    if (textView15 != null) {
                                                                                                                                                                                        viewId = R.id.tvStartFree;
                                                                                                                                                                                        TextView textView16 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                                                        if (textView16 != null) {
                                                                                                                                                                                            viewId = R.id.tvStartFreeBottom;
                                                                                                                                                                                            // The start-free trio follows the same pattern as
                                                                                                                                                                                            // the price ids: plain, then Bottom, then Top.
                                                                                                                                                                                            TextView textView17 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                                                            if (textView17 != null) {
                                                                                                                                                                                                viewId = R.id.tvStartFreeTop;
                                                                                                                                                                                                TextView textView18 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                                                                if (textView18 != null) {
                                                                                                                                                                                                    viewId = R.id.tvTermOfService;
                                                                                                                                                                                                    TextView textView19 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                                                                    if (textView19 != null) {
                                                                                                                                                                                                        viewId = R.id.tvTermOfServiceTop;
                                                                                                                                                                                                        TextView textView20 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                                                                        if (textView20 != null) {
                                                                                                                                                                                                            // tvTopPurchase is the last check. Reaching the
                                                                                                                                                                                                            // return below means every outer and nested id in
                                                                                                                                                                                                            // the chain resolved and every cast succeeded.
                                                                                                                                                                                                            viewId = R.id.tvTopPurchase;
                                                                                                                                                                                                            TextView textView21 = (TextView) m0_2.v(viewId, inflate);
                                                                                                                                                                                                            if (textView21 != null) {
                                                                                                                                                                                                                // The arguments are positional and many share the
                                                                                                                                                                                                                // TextView type, so their order must match the
                                                                                                                                                                                                                // constructor exactly. The order is: root, the three
                                                                                                                                                                                                                // CardViews, questionItemView3, the premium
                                                                                                                                                                                                                // FrameLayout, bottom then top plan bindings, the
                                                                                                                                                                                                                // toolbar, llBackground, llBottomContent,
                                                                                                                                                                                                                // llExtraContent, then the sixteen TextViews in
                                                                                                                                                                                                                // lookup order. Two transposed TextViews still
                                                                                                                                                                                                                // compile but bind the wrong views.
                                                                                                                                                                                                                return new FragmentSubscriptionBinding(constraintLayout3, cardView, cardView2, cardView3, questionItemView3, frameLayout, bind, bind2, toolbarCustom, linearLayout4, linearLayout5, linearLayout6, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21);
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        // Handles failures in the outer lookups after the
                                                                                                        // achievement group, from
                                                                                                        // iclPremiumFeaturesContainer through tvTopPurchase.
                                                                                                        // getResourceName returns a package:type/entry
                                                                                                        // string, so a missing tvPurchase gives a message
                                                                                                        // ending in id/tvPurchase.
                                                                                                        resourceName = inflate.getResources().getResourceName(viewId);
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Handles failures inside the achievement group. It
                                                    // uses achievementViewId and resolves the name
                                                    // through findChildViewById2's resources, so the
                                                    // message names the nested id, such as
                                                    // llAchievement2, and not icl_achievement.
                                                    resourceName = findChildViewById2.getResources().getResourceName(achievementViewId);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the nine lookups from cardViewBottomPurchase to
                // icl_achievement returns null. Because this line throws, case 0 never falls
                // through into case 1, and no break is needed.
                resourceName = inflate.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Case 1 and default differ only in the CloseSource they store; both then navigate
            // back from the same fragment.
            case 1:
                // dismissSource is set before navigateBack, so it already holds CLOSE_BUTTON when
                // navigation starts. Swapping the two lines could let anything run by navigateBack
                // see the previous value.
                paywallFragment.dismissSource = CloseSource.CLOSE_BUTTON;
                FragmentNavigator.navigateBack(paywallFragment);
                // Both close branches return z_2.a, while case 0 returns a binding. Callers must
                // know which id they built before using or casting the result.
                return z_2.a;
            // Any id other than 0 and 1 lands here, for example 2 or -1, and is treated as a
            // hardware back press.
            default:
                paywallFragment.dismissSource = CloseSource.HARDWARE_BACK;
                // Same order as the close-button branch: the source is stored first, then
                // navigation begins.
                FragmentNavigator.navigateBack(paywallFragment);
                return z_2.a;
        }
    }
}
