/*
 * Exposes the views of a two-plan subscription layout: two CardViews, their inner
 * ConstraintLayouts and five TextViews for trial, prices and sale percentage. bind walks fourteen
 * child ids in a fixed order and stops at the first lookup that yields null, throwing a
 * NullPointerException that names it. Otherwise it casts the root to ConstraintLayout and fills
 * the nine child fields. Five of the checked views must be present but are kept in no field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenbevik.minimal.calendar.R;
import com.moloco.sdk.internal.publisher.m0_2;

import androidx.viewbinding.ViewBinding;

public final class SubscriptionPlansBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView annualPlanCard;

  @NonNull
  public final CardView monthlyPlanCard;

  @NonNull
  public final ConstraintLayout annualPlanLayout;

  @NonNull
  public final ConstraintLayout monthlyPlanLayout;

  @NonNull
  public final TextView freeTrialText;

  @NonNull
  public final TextView annualPriceText;

  @NonNull
  public final TextView priceMonthInYearText;

  @NonNull
  public final TextView monthlyPriceText;

  @NonNull
  public final TextView salePercentText;

  /**
   * Takes views that were already found; it does no lookups or null checks of its own.
   */
  public SubscriptionPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView annualPlanCard, @NonNull CardView monthlyPlanCard,
      @NonNull ConstraintLayout annualPlanLayout, @NonNull ConstraintLayout monthlyPlanLayout,
      @NonNull TextView freeTrialText, @NonNull TextView annualPriceText,
      @NonNull TextView priceMonthInYearText, @NonNull TextView monthlyPriceText,
      @NonNull TextView salePercentText) {
    this.rootView = rootView;
    this.annualPlanCard = annualPlanCard;
    this.monthlyPlanCard = monthlyPlanCard;
    this.annualPlanLayout = annualPlanLayout;
    this.monthlyPlanLayout = monthlyPlanLayout;
    this.freeTrialText = freeTrialText;
    this.annualPriceText = annualPriceText;
    this.priceMonthInYearText = priceMonthInYearText;
    this.monthlyPriceText = monthlyPriceText;
    this.salePercentText = salePercentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPlansBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each check assigns id before its lookup, so the thrown name is the one that failed. For
    // example, if cardAnnualPlan and cardMonthlyPlan exist but clAnnualPlan does not, the block
    // stops there, names clAnnualPlan and never checks the eleven later ids.
    missingId: {
      id = R.id.cardAnnualPlan;
      CardView annualPlanCard = (CardView) m0_2.v(R.id.cardAnnualPlan, rootView);
      if (annualPlanCard == null) {
        break missingId;
      }

      id = R.id.cardMonthlyPlan;
      CardView monthlyPlanCard = (CardView) m0_2.v(R.id.cardMonthlyPlan, rootView);
      if (monthlyPlanCard == null) {
        break missingId;
      }

      id = R.id.clAnnualPlan;
      ConstraintLayout annualPlanLayout = (ConstraintLayout) m0_2.v(R.id.clAnnualPlan, rootView);
      if (annualPlanLayout == null) {
        break missingId;
      }

      id = R.id.clMonthlyPlan;
      ConstraintLayout monthlyPlanLayout = (ConstraintLayout) m0_2.v(R.id.clMonthlyPlan,
          rootView);
      if (monthlyPlanLayout == null) {
        break missingId;
      }

      id = R.id.flow;
      // The Flow helper is only checked for presence; removing it from the layout makes bind
      // throw, even though no field reads it.
      Flow flow = (Flow) m0_2.v(R.id.flow, rootView);
      if (flow == null) {
        break missingId;
      }

      id = R.id.tvFlexible;
      // tvFlexible, tvFreeTrialDesc, tvPlanAnnual and tvPlanMonthly follow the same rule: they
      // must exist, but they are kept only as locals.
      TextView tvFlexible = (TextView) m0_2.v(R.id.tvFlexible, rootView);
      if (tvFlexible == null) {
        break missingId;
      }

      id = R.id.tvFreeTrial;
      TextView freeTrialText = (TextView) m0_2.v(R.id.tvFreeTrial, rootView);
      if (freeTrialText == null) {
        break missingId;
      }

      id = R.id.tvFreeTrialDesc;
      TextView tvFreeTrialDesc = (TextView) m0_2.v(R.id.tvFreeTrialDesc, rootView);
      if (tvFreeTrialDesc == null) {
        break missingId;
      }

      id = R.id.tvPlanAnnual;
      TextView tvPlanAnnual = (TextView) m0_2.v(R.id.tvPlanAnnual, rootView);
      if (tvPlanAnnual == null) {
        break missingId;
      }

      id = R.id.tvPlanMonthly;
      TextView tvPlanMonthly = (TextView) m0_2.v(R.id.tvPlanMonthly, rootView);
      if (tvPlanMonthly == null) {
        break missingId;
      }

      id = R.id.tvPriceAnnual;
      TextView annualPriceText = (TextView) m0_2.v(R.id.tvPriceAnnual, rootView);
      if (annualPriceText == null) {
        break missingId;
      }

      id = R.id.tvPriceMonthInYearlyPlan;
      // This is the twelfth lookup. Its id, tvPriceMonthInYearlyPlan, differs from the field name
      // priceMonthInYearText, so search by the id when tracing the layout.
      TextView priceMonthInYearText = (TextView) m0_2.v(R.id.tvPriceMonthInYearlyPlan,
          rootView);
      if (priceMonthInYearText == null) {
        break missingId;
      }

      id = R.id.tvPriceMonthly;
      TextView monthlyPriceText = (TextView) m0_2.v(R.id.tvPriceMonthly, rootView);
      if (monthlyPriceText == null) {
        break missingId;
      }

      id = R.id.tvSalePercent;
      TextView salePercentText = (TextView) m0_2.v(R.id.tvSalePercent, rootView);
      if (salePercentText == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups succeed. The argument order must
      // match the constructor's ten parameters, and five of them are TextViews that the compiler
      // cannot tell apart.
      return new SubscriptionPlansBinding((ConstraintLayout) rootView, annualPlanCard,
          monthlyPlanCard, annualPlanLayout, monthlyPlanLayout, freeTrialText, annualPriceText,
          priceMonthInYearText, monthlyPriceText, salePercentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
