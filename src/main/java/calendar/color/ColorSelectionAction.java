/*
 * Two-argument callback with two unrelated modes chosen at construction. Mode 0 completes a color
 * choice: it refreshes the old and new rows, starts the purchase for the selected color, closes
 * the fragment, and for a nonzero option updates the usage count and logs analytics. Any other
 * mode calls a renderer's b with a composable lambda, a Composer, and option with its lowest bit
 * set.
 */
package calendar.color;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;

import app.calendar.data.SelectableColorDay;

import calendar.settings.SettingsStore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import navigation.FragmentNavigator;

import kotlin.jvm.functions.Function2;

import yq.z_2;

import zr.d0_2;

import java.util.ArrayList;

public final class ColorSelectionAction implements Function2 {
    public final int option;
    public final Object receiver;
    public final Object argument;
    public final int kind;

    /**
     * invoke casts receiver and argument by mode: a RecyclerView and a DayColorFragment for mode
     * 0. ColorItemClickListener passes the tapped position as option.
     */
    public ColorSelectionAction(Object receiver, Object argument, int option, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.option = option;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = kind;
        kotlin.Unit unit = z_2.a;
        int value = 1;
        int option = this.option;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (mode) {
            case 0:
                RecyclerView this_attachDialogClickListener = (RecyclerView) receiver;
                DayColorFragment this$0 = (DayColorFragment) argument;
                int oldPosition = (Integer) first;
                int newPosition = (Integer) second;
                DayColorFragment.Companion spacing = DayColorFragment.Companion;
                RecyclerView.Adapter adapter = this_attachDialogClickListener.getAdapter();
                if (adapter != null) {
                    // Both the old and new rows are rebound so they reflect the swapped flags; a
                    // missing adapter skips that call.
                    adapter.notifyItemChanged(oldPosition);
                }
                RecyclerView.Adapter adapter2 = this_attachDialogClickListener.getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyItemChanged(newPosition);
                }
                ArrayList arrayList = this$0.getViewModel2().eventColors;
                int size = arrayList.size();
                SelectableColorDay selectableColorDay = null;
                // Finds the first selected item after the swap. If none is selected, no purchase
                // starts, but the fragment still closes.
                for (int index = 0; index < size; index++) {
                    SelectableColorDay item = (SelectableColorDay) arrayList.get(index);
                    if (item.isSelected()) {
                        selectableColorDay = item;
                        break;
                    }
                }
                if (selectableColorDay != null) {
                    EventColorViewModel viewModel = this$0.getViewModel2();
                    Bundle arguments = this$0.getArguments();
                    // With no arguments Bundle the id is -1; with a Bundle that lacks the key,
                    // getLong returns 0.
                    DayColorPurchaseCoroutineKt.purchaseDayColor(viewModel, selectableColorDay.getColorDayCell().getId(), arguments != null ? arguments.getLong("DAY_SELECTED_TEMPLATE_HISTORY_EXTRAS") : -1L);
                }
                FragmentNavigator.closeFragment(this$0);
                // Option 0 (position 0) never counts toward the limit. The count rises only when
                // both option and premium state are nonzero, matching the gate in
                // ColorItemClickListener.
                if (option != 0 && this$0.getViewModel2().settingsStore.getPremiumState() != 0) {
                    SettingsStore settingsStore = this$0.getViewModel2().settingsStore;
                    SharedPreferences.Editor edit = settingsStore.getPrefs().edit();
                    edit.putInt("KEY_COUNT_SET_BACKGROUND_COLOR_DAY_NEW", settingsStore.getBackgroundColorCountNew() + 1);
                    edit.apply();
                }
                if (option != 0) {
                    if (this$0.getViewModel2().settingsStore.getPremiumState() == 0) {
                        value = 0;
                    }
                    // remaining is clamped at 0. If the count reads 30 here, remaining is 0, so
                    // date_color_set carries remaining_count 0 and date_color_limit_reached is
                    // also logged; a count of 35 gives -5, clamped to 0.
                    int remaining = 30 - this$0.getViewModel2().settingsStore.getBackgroundColorCountNew();
                    int count = remaining >= 0 ? remaining : 0;
                    AnalyticsTracker firebaseAnalytics = this$0.getFirebaseAnalytics();
                    Bundle bundle = new Bundle();
                    DayColorFragment.Companion spacing2 = DayColorFragment.Companion;
                    // value stays 1 only for a nonzero premium state. At 0 the event is sent
                    // without remaining_count and the limit event is skipped.
                    if (value != 0) {
                        bundle.putInt("remaining_count", count);
                    }
                    firebaseAnalytics.logEvent(bundle, "date_color_set");
                    if (value != 0 && count == 0) {
                        this$0.getFirebaseAnalytics().logEvent(new Bundle(), "date_color_limit_reached");
                    }
                }
                return unit;
            default:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2 renderer = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2) receiver;
                ComposableLambda modifier = (ComposableLambda) argument;
                Composer composer = (Composer) first;
                // 1 | option sets the lowest bit of option before the call.
                renderer.b(modifier, composer, 1 | option);
                return unit;
        }
    }
}
