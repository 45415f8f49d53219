/*
 * Shows and changes the analytics-sharing choice. On view creation the switch is set from the
 * stored "KEY_SHARE_ANALYTICS" flag and the toolbar's left icon goes back. A swipe saves the new
 * value, passes it to setShareAnalyticsEnabled and, when switched on, opens the privacy page
 * through the host activity. A debounced button sends a test event through the injected analytics
 * helper.
 */
package com.fenbevik.my.calendar.views.setting.general.appinfor

import app.analytics.PremiumAnalytics
import android.os.Bundle
import android.view.View
import app.calendar.input.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentAnalyticsBinding
import dagger.hilt.android.AndroidEntryPoint
import delegate.viewBinding
import extensions.applyNavigationBarMargin
import extensions.setOnDebouncedClick
import javax.inject.Inject
import utils.setShareAnalyticsEnabled

@AndroidEntryPoint
class AnalyticFragment : HiltFragmentBase(26) {

    // variable
    private val binding by viewBinding(FragmentAnalyticsBinding::bind)

    // di
    @Inject
    lateinit var analyticsHelper: PremiumAnalytics

    // main
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no value has been stored yet, the switch starts on, because the read defaults to
        // true.
        binding.itemShareAnalytics.setCheckedSilently(
            preferenceStore.sharedPreferences.getBoolean("KEY_SHARE_ANALYTICS", true),
            false
        )

        binding.root.applyNavigationBarMargin(spaceOfStart = 0, cusSpaceOfBot = 0)

        binding.toolbar.setOnClickLeftIcon { navigateBack() }

        // The choice is stored (the application reads it at start) and collection follows it;
        // switching on also opens the privacy policy page.
        binding.itemShareAnalytics.setSwipeCallback { isChecked ->
            preferenceStore.sharedPreferences.edit().putBoolean("KEY_SHARE_ANALYTICS", isChecked).apply()
            requireContext().setShareAnalyticsEnabled(isChecked)
            if (isChecked) {
                // requestActivity may be null, in which case no page opens, but the choice has
                // already been saved and applied.
                requestActivity?.linkToWebPage(
                    getString(R.string.url_app_privacy),
                    getString(R.string.app_privacy_policy)
                )
            }
        }

        binding.actionButton.setOnDebouncedClick(400) {
            analyticsHelper.logEvent("test_event")
        }
    }

    override fun onThemeApplied() {}
}
