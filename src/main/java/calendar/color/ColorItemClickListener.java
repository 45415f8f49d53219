/*
 * Handles a tapped color position on the day-color screen, in one of two modes fixed at
 * construction. Mode 0 selects a color. It may first open a paywall and stop; otherwise it moves
 * the selected flag in the view model's eventColors list and passes the old and new positions to
 * ColorSelectionAction, which refreshes rows, records the choice and closes the fragment. Any
 * other mode opens a rename dialog for the color at that position, wires its save button to a
 * ColorNameUpdater and stores the dialog on the fragment.
 */
package calendar.color;

import app.ui.ClickActionListener;

import app.analytics.AnalyticsTracker;
import app.analytics.Clock2;

import app.calendar.data.SelectableColorDay;

import app.subscription.PaywallFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenbevik.minimal.calendar.R;
import com.fenbevik.my.calendar.arch.model.ColorDayCell;
import com.moloco.sdk.internal.publisher.m0_2;

import navigation.FragmentNavigator;

import kotlin.jvm.functions.Function1;

import yq.z_2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

/**
 * kind picks the branch in invoke. recyclerView is the list whose rows are refreshed, and its
 * context hosts the dialog.
 */
public final class ColorItemClickListener implements Function1 {
    public final RecyclerView recyclerView;
    public final DayColorFragment fragment;
    public final int kind;

    public ColorItemClickListener(DayColorFragment dayColorFragment, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        fragment = dayColorFragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = kind;
        kotlin.Unit unit = z_2.a;
        Dialog dialog = null;
        View itemView = this.recyclerView;
        DayColorFragment this$0 = this.fragment;
        Integer num = (Integer) value;
        switch (mode) {
            case 0: {
                int position = num;
                DayColorFragment.Companion spacing = DayColorFragment.Companion;
                // The paywall opens only when the stored count has reached 30, the premium state
                // is nonzero and the position is not 0, so position 0 stays free. For example,
                // count 30, state 1 and position 3 logs two analytics events, shows
                // PaywallFragment as a modal for date_color, and leaves the selection untouched.
                if (this$0.getViewModel2().settingsStore.getBackgroundColorCountNew() >= 30 && this$0.getViewModel2().settingsStore.getPremiumState() != 0 && position != 0) {
                    AnalyticsTracker firebaseAnalytics = this$0.getFirebaseAnalytics();
                    Bundle bundle = new Bundle();
                    DayColorFragment.Companion spacing2 = DayColorFragment.Companion;
                    bundle.putString("feature_name", "date_color");
                    bundle.putString("trigger", "feature_lock");
                    firebaseAnalytics.logEvent(bundle, "feature_tapped_locked");
                    this$0.getFirebaseAnalytics().logEvent(new Bundle(), "date_color_locked");
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("EXTRA_KEY_IS_MODAL_PREMIUM", true);
                    bundle2.putString("EXTRA_KEY_PAYWALL_TRIGGER", "feature_lock");
                    bundle2.putString("EXTRA_KEY_PAYWALL_FEATURE_NAME", "date_color");
                    PaywallFragment paywallFragment = new PaywallFragment();
                    paywallFragment.setArguments(bundle2);
                    FragmentNavigator.showFragment(this$0, paywallFragment, null, 6);
                    return unit;
                }
                EventColorViewModel viewModel = this$0.getViewModel2();
                ColorSelectionAction action = new ColorSelectionAction(itemView, this$0, position, 0);
                ArrayList eventColors = viewModel.eventColors;
                int size = eventColors.size();
                // -1 means no item is selected; the loop keeps the first selected index it finds.
                int selectedIndex = -1;
                for (int index = 0; index < size; index++) {
                    if (((SelectableColorDay) eventColors.get(index)).isSelected()) {
                        selectedIndex = index;
                        break;
                    }
                }
                // Nothing happens when the tapped row is already selected or no row was selected.
                // Otherwise the flags are swapped before the action runs, because the action
                // searches the list for the selected item. For example, with item 2 selected and a
                // tap on 5, item 2 is cleared, item 5 is set and the action gets (2, 5).
                if (selectedIndex != position && selectedIndex != -1) {
                    ((SelectableColorDay) eventColors.get(selectedIndex)).setSelected(false);
                    ((SelectableColorDay) eventColors.get(position)).setSelected(true);
                    action.invoke(selectedIndex, num);
                }
                return unit;
            }
            default: {
                int position = num;
                DayColorFragment.Companion spacing = DayColorFragment.Companion;
                // Without a context no dialog is built, and the fragment's dialog field ends up
                // null.
                Context context = itemView.getContext();
                if (context != null) {
                    // getOrNull yields null for a position outside the list, so name stays null
                    // and the field starts empty.
                    SelectableColorDay selectableColorDay = (SelectableColorDay) CollectionsKt.getOrNull(this$0.getViewModel2().eventColors, position);
                    ColorDayCell colorDayCell = null;
                    if (selectableColorDay != null) {
                        colorDayCell = selectableColorDay.getColorDayCell();
                    }
                    String name = colorDayCell != null ? colorDayCell.getName() : null;
                    ColorNameUpdater updater = new ColorNameUpdater(this$0, position, itemView, 0);
                    dialog = new Dialog(context, R.style.ThemeOverlay_MyCalendar_Dialog);
                    // Feature 1 is Window.FEATURE_NO_TITLE, requested before the content view is
                    // set as the platform requires.
                    dialog.requestWindowFeature(1);
                    dialog.setCancelable(true);
                    View inflate = dialog.getLayoutInflater().inflate(R.layout.layout_set_text_color, null, false);
                    // missingId always holds the ID being checked, so a null lookup makes the
                    // exception name that view. All five must be non-null before the layout is
                    // used.
                    int missingId = R.id.ed_Color;
                    EditText edColor = (EditText) m0_2.v(R.id.ed_Color, inflate);
                    if (edColor != null) {
                        missingId = R.id.tv;
                        TextView tv = (TextView) m0_2.v(R.id.tv, inflate);
                        if (tv != null) {
                            missingId = R.id.tvCancel;
                            MaterialButton tvCancel = (MaterialButton) m0_2.v(R.id.tvCancel, inflate);
                            if (tvCancel != null) {
                                missingId = R.id.tvSave;
                                MaterialButton tvSave = (MaterialButton) m0_2.v(R.id.tvSave, inflate);
                                if (tvSave != null) {
                                    missingId = R.id.tvTitle;
                                    TextView tvTitle = (TextView) m0_2.v(R.id.tvTitle, inflate);
                                    if (tvTitle != null) {
                                        // The inflated root is cast to ScrollView, so the layout's
                                        // root must be one.
                                        dialog.setContentView((ScrollView) inflate);
                                        edColor.requestFocus();
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            // Mode 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, which
                                            // shows the keyboard for the focused field.
                                            window.setSoftInputMode(5);
                                        }
                                        edColor.setText(name);
                                        // Puts the cursor after the existing name; with a null
                                        // name the text is empty and the cursor sits at 0.
                                        edColor.setSelection(edColor.getText().length());
                                        tvCancel.setOnClickListener(new ClickActionListener(dialog, 18));
                                        // Save hands the updater, the field and the dialog to
                                        // Clock2; cancel gets only the dialog.
                                        tvSave.setOnClickListener(new Clock2(updater, edColor, dialog));
                                        dialog.show();
                                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2.u0(dialog);
                                        this$0.dialog = dialog;
                                        return unit;
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                }
                this$0.dialog = dialog;
                return unit;
            }
        }
    }
}
