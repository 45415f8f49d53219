/*
 * Configures a bottom sheet dialog at the moment it is shown, and the mode picks one of three
 * setups. Mode 0 expands an event detail sheet, attaches a slide callback and matches the status
 * bar icon colour to the theme. Mode 1 fills a main sheet with the screen named by an ordinal in
 * its arguments, then wires outside taps, expansion, swipe handling and back stack changes. Any
 * other mode expands a full-width sheet with a slide callback. The fragment passed in must be the
 * type its mode casts to, or onShow throws ClassCastException.
 */
package app.calendar.eventsheet

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.view.WindowCompat
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.base.MainBottomSheet
import com.fenbevik.my.calendar.views.input.InputEventFragment
import com.fenbevik.my.calendar.views.input.multiple.MultipleDaysFragment
import com.fenbevik.my.calendar.views.month.search.SearchFragment
import com.fenbevik.my.calendar.views.setting.SettingFragment
import app.util.Helpers
import app.ui3.UiCallback
import mainsheet.BackStackListener
import app.calendar.base.SheetSwipeCallback
import app.calendar.dialog.BaseBottomSheetDialog
import dialog.BaseBottomSheetFragment
import app.subscription.PaywallFragment
import calendar.color.DayColorFragment
import dates.DateSelectionUtils
import app.analytics.DayColorType
import kotlin.jvm.internal.Ref

/**
 * Sets up a bottom sheet once its dialog is shown.
 *
 * [mode] 0: [EventDetailBottomSheet], 1: [MainBottomSheet], otherwise: [DayColorFragment].
 */
class SheetShowListener(
    private val dialog: BottomSheetDialog,
    private val fragment: BaseBottomSheetFragment,
    private val mode: Int
) : DialogInterface.OnShowListener {

    /**
     * Secondary constructor for the main sheet, which fixes the mode to 1.
     */
    constructor(sheet: MainBottomSheet, dialog: BottomSheetDialog) : this(dialog, sheet, 1)

    override fun onShow(dialogInterface: DialogInterface?) {
        when (mode) {
            0 -> {
                val sheet = fragment as EventDetailBottomSheet
                // If the dialog has no view with the sheet's container id, the behavior setup is
                // skipped, but the status bar and setupBottomSheet steps still run.
                val bottomSheet = dialog.findViewById<FrameLayout>(sheet.bottomSheetId)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // State 3 is BottomSheetBehavior's expanded state, and skipCollapsed makes a
                    // downward drag skip the collapsed state when hiding is allowed.
                    behavior.state = 3
                    behavior.skipCollapsed = true
                    // The callback gets a mutable float holder that starts at 1.0f, with variant
                    // 0; the last branch passes a holder left at its default 0.0f, with variant 1.
                    val ref = Ref.FloatRef()
                    ref.element = 1.0f
                    behavior.addBottomSheetCallback(SheetSlideCallback(ref, sheet, behavior, 0))
                }
                val window = dialog.window
                if (window != null) {
                    // A light theme turns on light status bar appearance, which asks the system
                    // for dark status bar icons.
                    val isLight = DateSelectionUtils.isLightMode(sheet.themeViewModel.themeMode())
                    val decorView = window.decorView
                    // API 30 and above drive appearance through window.insetsController; older
                    // versions use the window itself (androidx.core's WindowInsetsControllerCompat).
                    WindowCompat.getInsetsController(window, decorView).isAppearanceLightStatusBars = isLight
                }
                // Called after the behavior and window changes above, whether or not the container
                // view was found.
                sheet.setupBottomSheet(dialog)
            }
            1 -> {
                val sheet = fragment as MainBottomSheet
                // Nothing in this branch runs until the fragment has a view; if the view is null,
                // no child screen, listener or behavior is set up.
                if (sheet.view != null) {
                    // getInt yields 0 for a missing key, so a bundle without this key opens the
                    // search screen. Null arguments give a null ordinal, which matches no case and
                    // shows nothing.
                    val sectionOrdinal: Int? = sheet.arguments?.getInt("KEY_SCREEN_SECTION_ORDINAL")
                    DayColorType.SEARCH
                    when (sectionOrdinal) {
                        1 -> sheet.showFragment(SettingFragment(), addToBackStack = false)
                        0 -> sheet.showFragment(SearchFragment(), addToBackStack = false)
                        2 -> {
                            // Cases 2 and 5 both forward the sheet's whole argument bundle to an
                            // InputEventFragment; only case 5 tags it InputEventFragment.
                            val inputFragment = InputEventFragment()
                            inputFragment.arguments = sheet.arguments
                            sheet.showFragment(inputFragment, addToBackStack = false)
                        }
                        3 -> {
                            // getLong returns 0 for a missing key, and null arguments fall back to
                            // 0L, so the history screen always receives a long; with no arguments
                            // it gets 0.
                            val timeMillis: Long? = sheet.arguments?.getLong("EXTRA_KEY_TIME_MILLIS_ADD_EVENT")
                            val historyFragment = DayColorFragment()
                            val bundle = Bundle()
                            bundle.putLong("DAY_SELECTED_TEMPLATE_HISTORY_EXTRAS", timeMillis ?: 0L)
                            historyFragment.arguments = bundle
                            sheet.showFragment(historyFragment, addToBackStack = false)
                        }
                        4 -> {
                            val sectionArguments = sheet.arguments
                            val paywallFragment = PaywallFragment()
                            // The paywall always gets a bundle, an empty one when the sheet has no
                            // arguments, and it is tagged with its class's simple name.
                            paywallFragment.arguments = sectionArguments ?: Bundle()
                            sheet.showFragment(
                                paywallFragment,
                                PaywallFragment::class.java.simpleName,
                                addToBackStack = false
                            )
                        }
                        5 -> {
                            val inputFragment = InputEventFragment()
                            inputFragment.arguments = sheet.arguments
                            sheet.showFragment(inputFragment, "InputEventFragment", addToBackStack = false)
                        }
                        6, 7 -> {
                            val sectionArguments = sheet.arguments
                            // Ordinals 6 and 7 share one screen, and unlike the other cases it is
                            // shown only when arguments exist.
                            if (sectionArguments != null) {
                                val multipleDaysFragment = MultipleDaysFragment()
                                multipleDaysFragment.arguments = sectionArguments
                                sheet.showFragment(
                                    multipleDaysFragment,
                                    "MultipleDaysFragment",
                                    addToBackStack = false
                                )
                            }
                        }
                        else -> {}
                    }
                    // touch_outside is the Material dialog's area around the sheet; clicks there
                    // go through Helpers.setSafeClickListener with 400L to a UiCallback built from
                    // the sheet and 4.
                    val touchOutside = dialog.findViewById<View>(R.id.touch_outside)
                    if (touchOutside != null) {
                        Helpers.setSafeClickListener(touchOutside, 400L) { UiCallback(sheet, 4)(it) }
                    }
                    // The safe cast skips this setup when the container is missing or is not a
                    // FrameLayout.
                    val container = dialog.findViewById<View>(sheet.sheetContainerId) as? FrameLayout
                    if (container != null) {
                        // Colour 0 is transparent, which clears the container's background.
                        container.setBackgroundColor(0)
                        val behavior = BottomSheetBehavior.from(container)
                        // The sheet opens expanded, a maxWidth of -1 leaves its width unbounded,
                        // and SheetSwipeCallback then receives drag and state changes.
                        behavior.state = 3
                        behavior.maxWidth = -1
                        behavior.addBottomSheetCallback(SheetSwipeCallback(behavior, sheet))
                    }
                    sheet.setupDialogLayout(dialog)
                    // Child back stack changes reach the sheet's backStackListener through a
                    // BackStackListener with variant 1.
                    sheet.childFragmentManager.addOnBackStackChangedListener(
                        BackStackListener(sheet.backStackListener, 1)
                    )
                }
            }
            else -> {
                // This branch casts to BaseBottomSheetDialog and uses the standard
                // design_bottom_sheet container id.
                val colorSheet = fragment as BaseBottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // -1 is MATCH_PARENT, so the sheet spans the dialog's full width once
                    // expanded.
                    bottomSheet.layoutParams.width = -1
                    val ref = Ref.FloatRef()
                    behavior.state = 3
                    behavior.addBottomSheetCallback(SheetSlideCallback(ref, colorSheet, behavior, 1))
                }
            }
        }
    }
}
