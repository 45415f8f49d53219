/*
 * Shows the settings list as a sheet. `onViewCreated` fills the texts and insets through
 * `bindTexts`, then wires each row to a navigation helper. It also re-runs
 * `updatePurchaseVisibility` whenever either purchase state or `weekStartDay` emits.
 * `onThemeApplied` recolors fixed views and then walks the whole layout with `applyThemeToViews`.
 * `MainViewModel` is scoped to the activity, so the purchase states are read from the activity's
 * shared instance.
 */
package com.fenbevik.my.calendar.views.setting

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.fragment.app.activityViewModels

import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom

import app.analytics.AdTitles
import app.analytics.AnalyticsEvent
import app.binding.SettingBinding
import app.cache.sync.resolveThemeColor
import app.calendar.eventsheet.MainViewModel
import app.calendar.input.HiltFragmentBase
import delegates.fragmentViewBinding
import extensions.setOnDebouncedClick
import extensions.setPaddingInsets
import navigation.dismissSheet
import navigation.observeFlow

class SettingFragment : HiltFragmentBase(16) {

    /**
     * Returned as this screen's name by `getScreenName`.
     */
    private val settingsKey = "settings"

    override fun getScreenName(): String = settingsKey

    override fun onThemeApplied() {
        binding.llRoot.setBackgroundColor(
            resolveThemeColor(
                R.attr.colorBackgroundInput,
                requireContext()
            )
        )
        binding.rlFullAd.setBackgroundColor(
            resolveThemeColor(
                R.attr.colorBackgroundInput,
                requireContext()
            )
        )
        binding.txtAppVersion.setTextColor(
            resolveThemeColor(
                R.attr.colorTextNormal,
                requireContext()
            )
        )
        binding.txtOtherApps.setTextColor(
            resolveThemeColor(
                R.attr.colorTextNormal,
                requireContext()
            )
        )
        // Runs after the fixed views are colored. Dividers and rows nested anywhere under `llRoot`
        // are recolored by the tree walk.
        applyThemeToViews(binding.llRoot)
    }

    override fun dismissOnOutsideTap() {
        dismissSheet()
    }

    /**
     * Recursive depth-first walk, where the order of the `when` branches decides the result.
     * `ToolbarCustom` and `ItemSetting` are recolored as whole views and never descended into,
     * even when they are `ViewGroup`s. A tagged divider is painted before the `ViewGroup` check,
     * so its children are skipped. Views that match no branch are left unchanged.
     */
    fun applyThemeToViews(root: ViewGroup) {
        for (view in root.children) {
            when {
                view is ToolbarCustom -> {
                    view.applyColors(requireContext())
                }

                view is ItemSetting -> {
                    view.refreshColors(requireContext())
                }

                // Matches by tag text, so a divider needs `tag_divider`'s string as its tag to be
                // painted.
                view.tag == getString(R.string.tag_divider) -> {
                    view.setBackgroundColor(
                        resolveThemeColor(R.attr.colorDivider, requireContext())
                    )
                }

                view is ViewGroup -> {
                    applyThemeToViews(view)
                }
            }
        }
    }


    val binding by fragmentViewBinding(SettingBinding::bind)
    private val viewModel by activityViewModels<MainViewModel>()

    fun bindTexts() {
        firebaseAnalytics.logEventOnce(AnalyticsEvent.EVENT_8, true)
        val binder = binding
        binder.toolbar.setTextTitleToolbar(getString(R.string.title_setting_screen))
        binder.txtAppVersion.text = getString(R.string.app_version_title) + " 3.3.0"
        // Load ad titles from resources
        var i = 0
        for (child in binder.listBannerTitle.children) {
            if (child is ItemSetting) {
                val titles = AdTitles.titleIds
                // Builds each row title from its resource text and the `ads` string, joined by one
                // space.
                child.setTitleItem(
                    getString(titles[i]) + " " + getString(R.string.ads)
                )
                i += 1
            }
        }
        binder.itSP03ChangePlan.setTitleItem(getString(R.string.ss03ChangePlanTitle))
        binder.itCalendarGeneral.setTitleItem(getString(R.string.calendar_general_title))
        binder.itTheme.setTitleItem(getString(R.string.design_header_title))
        binder.itBackUp.setTitleItem(getString(R.string.backup))
        binder.itFAQ.setTitleItem(getString(R.string.help_FAQ_title))
        binder.itInfo.setTitleItem(getString(R.string.app_info_title))
        binder.txtOtherApps.text = getString(R.string.other_app_header_title)

        binding.root.setPaddingInsets(
            right = 0, bottom = 0
        )
        // `getDimension` returns pixels and `toInt` truncates them, giving 12 dp on the left and
        // top and 100 dp at the bottom.
        binding.rlFullAd.setPaddingInsets(
            left = resources.getDimension(R.dimen.dp12).toInt(),
            top = resources.getDimension(R.dimen.dp12).toInt(),
            right = 0,
            bottom = resources.getDimension(R.dimen.dp100).toInt(),
            adjustForIme = true
        )
    }

    /**
     * Shows the banner list only while neither state equals 0. If either state is 0 the list
     * becomes `GONE`, and a null value counts as not 0.
     */
    fun updatePurchaseVisibility() {
        // 0 is the CHECKED_PURCHASED state of both purchase flows
        binding.listBannerTitle.visibility =
            if (
                (viewModel.firstState.value != 0) &&
                (viewModel.secondState.value != 0)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        // Either flow re-evaluates with both current values, so the result does not depend on
        // which one emits first.
        observeFlow(viewModel.firstState) { updatePurchaseVisibility() }
        observeFlow(viewModel.secondState) { updatePurchaseVisibility() }

        binding.toolbar.setOnClickLeftIcon {
            dismissSheet()
        }

        // Each row opens its screen on `parentFragmentManager`.
        binding.itSP03ChangePlan.setOnDebouncedClick(400) {
            openSubscriptionSettings()
        }

        binding.itCalendarGeneral.setOnDebouncedClick(400) {
            showGeneralSetting(parentFragmentManager)
        }
        binding.itTheme.setOnDebouncedClick(400) {
            showDesignSetting(parentFragmentManager)
        }
        binding.itBackUp.setOnDebouncedClick(400) {
            showBackUp(parentFragmentManager)
        }
        binding.itFAQ.setOnDebouncedClick(400) {
            // These string keys are the names `WebViewFragment` switches on; any other key shows
            // no page there.
            showSettingWeb("HelpFaq", parentFragmentManager)
        }

        binding.itInfo.setOnDebouncedClick(400) {
            showAppInfo(parentFragmentManager)
        }
        binding.itListMyApps.setOnDebouncedClick(400) {
            openDeveloperPage()
        }
        binding.itPrivacy.setOnDebouncedClick(400) {
            showSettingWeb(
                "PrivacyPolicy",
                parentFragmentManager
            )
        }
        binding.itTermsOfService.setOnDebouncedClick(400) {
            showSettingWeb(
                "TermOfService",
                parentFragmentManager
            )
        }
        binding.itShareApp.setOnDebouncedClick(400) {
            shareApp()
        }
        binding.itPlayStore.setOnDebouncedClick(400) {
            openStorePage()
        }

        // This also re-runs the purchase check, which reads only the two purchase states.
        observeFlow(sharedViewModel.weekStartDay) {
            updatePurchaseVisibility()
        }

    }

}
