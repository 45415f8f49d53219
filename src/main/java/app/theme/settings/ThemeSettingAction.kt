/*
 * Handles theme settings events for a ThemeSettingFragment, with the constructor type fixing one
 * behavior per instance. Type 0 applies a tapped theme to the activity and stores its id in
 * themeState. Type 2 sets the adapter's locked flag from a purchase count. The fallback branch
 * reads themeState to save the choice, so it depends on type 0 having stored the chosen id first.
 * Types 1 and 3 only call refresh and close methods on the fragment.
 */
package app.theme.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.ThemeRegistry
import app.cache.sync.AppUtils
import app.calendar.base.BaseActivity
import app.navigation.FragmentNavigator
import dates.DateSelectionUtils
import app.subscription.PaywallFragment
import com.fenbevik.my.calendar.views.setting.design.theme.ThemeSettingFragment
import kotlinx.coroutines.launch

class ThemeSettingAction(
    private val binding: ThemeSettingFragment,
    private val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(type) {
            // Apply the chosen theme to the activity and remember it
            0 -> {
                // p1 must be an Int theme id, or this cast throws ClassCastException. If the
                // activity is not a BaseActivity, no theme is set, but themeState is still
                // updated.
                val themeIndex = p1 as Int
                val context = binding.activity as? BaseActivity
                context?.setTheme(ThemeRegistry.findByValue(
                    themeIndex
                ).styleRes)
                binding.themeViewModel.themeState.value = themeIndex
            }

            1 -> {
                binding.updateThemeImage()
                binding.onThemeApplied()
                binding.updatePurchaseText()
            }

            2 -> {
                val purchaseCount = p1 as Int

                binding.updatePurchaseText()
                // Cập nhật adapter
                val adapter = binding.binding.rvTheme.adapter as? ThemeAdapter
                adapter?.let {
                    // A count of 0 locks the adapter, and notifyDataSetChanged then rebinds every
                    // row so the premium icons follow the new flag.
                    it.locked = purchaseCount == 0
                    it.notifyDataSetChanged()
                }
            }

            3 -> {
                binding.popSheet()
            }

            // Save the selected theme, or open the paywall for a locked premium theme
            else -> {
                // themeState holds the id last stored by type 0, or its initial 0 if none was
                // stored.
                val ts = binding.themeViewModel.themeState.value as Int

                val requireApplyTheme = ThemeRegistry
                    .findByValue(ts)
                    .premium
                // For a premium theme with a non-zero premium state, a locked-feature event is
                // logged and the paywall opens as a modal. The return then leaves the saved theme,
                // preferences and night mode untouched.
                if (requireApplyTheme) {
                    val purchaseCount = binding.preferenceStore.getPremiumState()

                    if (purchaseCount != 0) {
                        binding.firebaseAnalytics.logEvent(bundleOf(
                            "feature_name" to "theme_color",
                            "trigger" to "feature_lock"
                        ), "feature_tapped_locked")

                        FragmentNavigator.navigateTo(
                            fragment = binding,
                            fragmentInstance = PaywallFragment().apply {
                                arguments = bundleOf(
                                    "EXTRA_KEY_IS_MODAL_PREMIUM" to true,
                                    "EXTRA_KEY_PAYWALL_TRIGGER" to "feature_lock",
                                    "EXTRA_KEY_PAYWALL_FEATURE_NAME" to "theme_color"
                                )
                            }
                        )

                        return
                    }
                }

                val themeIndex = binding.themeViewModel.getSelectedTheme()
                // The id is published to the shared ViewModel and written to shared preferences
                // under KEY_INDEX_THEME.
                binding.sharedViewModel.colorOption.value = themeIndex
                binding.sharedViewModel.settings.prefs.edit {
                    putInt(
                        "KEY_INDEX_THEME",
                        themeIndex
                    )
                }

                val isNightMode = binding.themeViewModel
                    .getSelectedTheme()
                    .let {
                        DateSelectionUtils.isLightTheme(
                            ThemeRegistry
                                .findByValue(it)
                                .styleRes
                        )
                    }
                // A style that isLightTheme rejects forces night mode on, and any other style
                // forces it off. AppCompat applies a changed default mode to running activities.
                if (!isNightMode) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }

                // startFragments runs in the view lifecycle scope, so it is cancelled if the
                // fragment's view is destroyed first.
                binding.viewLifecycleOwner.lifecycleScope.launch {
                    binding.startFragments()
                }

                (binding.activity as? BaseActivity)?.apply {
                    // Window inset colors are reapplied from the shared ViewModel's theme color,
                    // only when the fragment's activity is a BaseActivity.
                    val themeColor = binding.sharedViewModel.getThemeColor()
                    AppUtils.applyWindowInsetsColors(this, window, themeColor, true)
                }
            }
        }
    }
}
