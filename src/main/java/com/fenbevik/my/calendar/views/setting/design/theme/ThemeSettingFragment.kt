/*
 * Lets the user preview and choose a theme colour in a sheet, then save it or back out.
 * themeViewModel.themeState holds the previewed theme and starts from
 * sharedViewModel.currentColorOption(). Taps in the list and on the complete card go through
 * ThemeSettingAction. Changes to that state, the subscription state or a subscription result all
 * redraw the preview image and the lock on the button. Leaving through popSheet puts back the
 * saved theme and the free screen orientation, while applyPreferences applies the previewed one.
 */
package com.fenbevik.my.calendar.views.setting.design.theme

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import bindingext.viewBinding

import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentThemeSettingBinding

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2

import fragmentext.dismissFragment
import fragmentext.getMainBottomSheet
import fragmentext.observe

import app.calendar.eventsheet.MainViewModel

import app.analytics.AnalyticsEvent
import model.AppTheme
import app.analytics.PurchaseState

import app.theme.settings.ThemeAdapter
import app.theme.settings.ThemeSettingAction
import app.theme.settings.ThemeSettingViewModel

import themeutils.isDarkTheme

import app.calendar.input.HiltFragmentBase

import uiutils.getColumnCount
import uiutils.isLargeScreen
import uiutils.resolveThemeColor

import viewext.beVisible
import app.util.Helpers
import viewext.setOnDebouncedClick
import viewext.setPaddingInsets
import viewext.setTopInset

class ThemeSettingFragment : HiltFragmentBase(21) {

    val binding by viewBinding(FragmentThemeSettingBinding::bind)

    val themeViewModel: ThemeSettingViewModel by viewModels()

    private val subscriptionViewModel by activityViewModels<MainViewModel>()

    /**
     * Both arguments are ignored, so any result under the subscription request key rebinds every
     * row and redraws the lock on the button.
     */
    private val subsResultListener: (String, Bundle) -> Unit = { _, _ ->
        binding.recyclerView.adapter?.notifyDataSetChanged()
        updatePurchaseText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null context also counts as not large, so the screen is locked to portrait, and
        // popSheet releases the lock when the sheet closes.
        if (context?.isLargeScreen != true) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        observe(themeViewModel.themeState) {
            updateThemeImage()
            updatePurchaseText()
        }
        // A change in subscription state only redraws the button label, not the list.
        observe(subscriptionViewModel.secondState) { updatePurchaseText() }

        // Set current theme color
        themeViewModel.themeState.value = sharedViewModel.currentColorOption()
        // The adapter is built after themeState is seeded, so its second and third arguments start
        // equal; the premium flag is read once here.
        binding.recyclerView.run {
            adapter =
                ThemeAdapter(
                    themeViewModel.events,
                    sharedViewModel.currentColorOption(),
                    themeViewModel.themeState.value,
                    preferences.getPremiumState() == PurchaseState.CHECKED_PURCHASED.code,
                    // Kind 0 applies the tapped theme to the activity and sets themeState to it.
                    ThemeSettingAction(this@ThemeSettingFragment, 0)
                )
        }
        // Drawn directly from the seeded state rather than waiting for the observer above.
        updateThemeImage()
        updatePurchaseText()
        // Posting waits until the list has laid out with its new adapter; the option number is
        // used directly as the adapter position.
        binding.recyclerView.post {
            binding.recyclerView.scrollToPosition(sharedViewModel.currentColorOption())
        }
        firebaseAnalytics.logEventOnce(AnalyticsEvent.EVENT_11, true)
        // Recomputed in applyPreferences so the button width follows a configuration change.
        binding.card.layoutParams.width = requireContext().getColumnCount(true)
        binding.toolbar.run {
            dividerView.visibility = View.GONE
            titleText.text = getString(R.string.design_theme_color_title)
            leftActionIcon.beVisible()
        }
        binding.root.setPaddingInsets(bottom = 0, isMargin = false)
        binding.card.setTopInset(resources.getDimension(R.dimen.dp20).toInt())
        // Keep the list above the system bars
        val listTop = resources.getDimension(R.dimen.dp20).toInt()
        val listBottom = resources.getDimension(R.dimen.dp70).toInt()
        // Plain padding applies until insets arrive; setPaddingInsets then adds the system-bar
        // insets on top of the same dp20 top and dp70 bottom.
        binding.recyclerView.setPadding(0, listTop, 0, listBottom)
        binding.recyclerView.setPaddingInsets(left = 0, top = listTop, right = 0, extraBotSpace = listBottom)
        binding.run {
            // Back goes through popSheet, so the saved theme is restored instead of the one being
            // previewed.
            toolbar.leftActionIcon.setOnDebouncedClick(400L) { popSheet() }
            // The complete button saves the previewed theme, or opens the paywall for a locked one.
            card.setOnDebouncedClick(400L) { ThemeSettingAction(this@ThemeSettingFragment, 4)(null) }
        }
        d_2.s0(this, "REQUEST_KEY_SUBS_RESULT", subsResultListener)
    }

    /**
     * Colours come from theme attributes resolved on the current context, so they match the theme
     * the activity carries at call time. The toolbar background depends on whether the selected
     * theme is dark: colorBackgroundToolbar for dark, colorBackgroundUnSelectedDate for light.
     */
    override fun onThemeApplied() {
        val themeRes = AppTheme.getThemeInstance(themeViewModel.getSelectedTheme()).themeRes
        getMainBottomSheet()?.setWindowColors(themeRes, true)
        binding.run {
            toolbar.run {
                rootLayout.setBackgroundColor(
                    if (isDarkTheme(themeRes)) {
                        resolveThemeColor(R.attr.colorBackgroundToolbar, binding.root.context)
                    } else {
                        resolveThemeColor(R.attr.colorBackgroundUnSelectedDate, binding.root.context)
                    }
                )
                leftActionIcon.setColorFilter(
                    resolveThemeColor(R.attr.colorIconToolbar, requireContext())
                )
                titleText.setTextColor(
                    resolveThemeColor(R.attr.colorTitleToolbar, requireContext())
                )
                dividerView.setBackgroundColor(
                    resolveThemeColor(R.attr.colorDivider, requireContext())
                )
            }
            // Theme 16 gets a fixed colour resource for the card; updatePurchaseText makes the
            // same test for the lock tint, so change both together.
            if (themeViewModel.getSelectedTheme() != 16) {
                card.setCardBackgroundColor(resolveThemeColor(R.attr.colorBackgroundFloatingButton, requireContext()))
                actionText.setTextColor(resolveThemeColor(R.attr.colorIconFloatingButton, requireContext()))
            } else {
                card.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorDotActive))
                actionText.setTextColor(resolveThemeColor(R.attr.colorTextNormal, requireContext()))
            }
            settingBackground.setBackgroundColor(
                resolveThemeColor(R.attr.colorBgSettingTheme, root.context)
            )
        }
    }

    /**
     * The theme comes from the saved option, not the preview, and is set on the activity before
     * dismissing. The sheet window colours get false here, where the preview paths pass true.
     */
    override fun popSheet() {
        val themeRes = AppTheme.getThemeInstance(sharedViewModel.currentColorOption()).themeRes
        requireActivity().setTheme(themeRes)
        getMainBottomSheet()?.setWindowColors(themeRes, false)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        dismissFragment()
    }

    /**
     * Unlike popSheet, the theme set here is the one selected in the list.
     */
    override fun applyPreferences() {
        super.applyPreferences()
        binding.card.layoutParams.width = requireContext().getColumnCount(true)
        updateThemeImage()
        updatePurchaseText()
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // Apply the theme currently selected in the list
        val themeRes = AppTheme.getThemeInstance(themeViewModel.getSelectedTheme()).themeRes
        requireActivity().setTheme(themeRes)
        getMainBottomSheet()?.setWindowColors(themeRes, true)
    }

    /** Re-themes every fragment of the activity after the theme changed. */
    suspend fun startFragments() = requireActivity().supportFragmentManager.fragments
        .forEach { (it as? app.calendar.base.ThemedBaseFragment)?.applyPreferences() }

    /**
     * The selected theme index is mapped to its AppTheme entry, whose preview drawable fills the
     * image.
     */
    fun updateThemeImage() = binding.themeImage.setImageResource(
        AppTheme.getThemeInstance(themeViewModel.getSelectedTheme()).themePreviewImg
    )

    /**
     * The lock shows only when the theme in themeState is purchasable and the premium state is not
     * CHECKED_PURCHASED. For example, a purchasable theme with a purchased state passes false, and
     * no lock is drawn.
     */
    fun updatePurchaseText() {
        Helpers.setCompoundIcons(
            binding.actionText,
            AppTheme.getThemeInstance(themeViewModel.themeState.value).isPurchasable &&
                preferences.getPremiumState() != PurchaseState.CHECKED_PURCHASED.code,
            resolveThemeColor(
                if (themeViewModel.getSelectedTheme() == 16)
                    R.attr.colorTextNormal
                else
                    R.attr.colorIconFloatingButton,
                requireContext()
            ),
            // No start icon, the lock at the end, dp24 in size (setLockIcons' mask 4 | 0x10).
            0, 0x14
        )
    }
}
