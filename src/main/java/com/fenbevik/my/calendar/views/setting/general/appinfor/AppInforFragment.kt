package com.fenbevik.my.calendar.views.setting.general.appinfor

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.calendar.input.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentAppInformationBinding
import dagger.hilt.android.AndroidEntryPoint
import delegate.viewBinding
import extensions.applyNavigationBarMargin
import extensions.setOnDebouncedClick

/**
 * AppInforFragment shows the app information settings.
 * It allows users to open each information item and navigate back to the previous screen.
 *
 * Key functionalities:
 * - Opens the page that belongs to the clicked setting.
 * - Handles user interactions for navigation.
 */
@AndroidEntryPoint
class AppInforFragment : HiltFragmentBase(27) {

    // variable
    private val binding by viewBinding(FragmentAppInformationBinding::bind)

    // main
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every item uses the same 400 debounce, so a double tap cannot open two pages.
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnClickLeftIcon { navigateBack() }

        // handle click each setting
        binding.fifthItem.setOnDebouncedClick(400) { requestActivity?.openSettingsAppInfo() }

        // Opens the license page in the app's web view, titled with the license string.
        binding.secondItem.setOnDebouncedClick(400) {
            requestActivity?.linkToWebPage(getString(R.string.url_app_license), getString(R.string.license))
        }

        binding.firstItem.setOnDebouncedClick(400) {
            requestActivity?.linkToWebPage(getString(R.string.url_app_terms_of_service), getString(R.string.privacy_policy))
        }

        binding.thirdItem.setOnDebouncedClick(400) { }

        // Unlike the web links, this item stays in the app and follows the nav graph action to the
        // analytics settings screen.
        binding.fourthItem.setOnDebouncedClick(400) {
            findNavController().navigate(R.id.to_analytic_transition)
        }

        binding.root.applyNavigationBarMargin(spaceOfStart = 0, cusSpaceOfBot = 0)
    }

    /**
     * Nothing on this screen is restyled when the theme is applied.
     */
    override fun onThemeApplied() {
    }
}
