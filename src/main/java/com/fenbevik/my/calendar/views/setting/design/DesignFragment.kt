/*
 * Shows the design settings screen: a toolbar and two setting items, each wired to
 * DesignActionHandler with its own index (0 to 2). onThemeApplied recolours the background, the
 * toolbar, both items and any dialog window from the current theme, so one call brings the whole
 * screen up to date.
 */
package com.fenbevik.my.calendar.views.setting.design

import extensions.setPaddingInsets
import android.os.Bundle
import android.view.View
import app.calendar.input.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import app.analytics.ThemeRegistry
import app.binding.FragmentDesignBinding
import design.DesignActionHandler
import misc.viewBinding
import app.cache.sync.AppUtils
import app.util.Helpers

class DesignFragment : HiltFragmentBase(20) {

    private val binding by viewBinding(FragmentDesignBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnClickLeftIcon { DesignActionHandler(this, 0)() }
        binding.item.onClickItem = DesignActionHandler(this, 1)
        binding.numberEtItem.onClickItem = DesignActionHandler(this, 2)
        binding.root.setPaddingInsets(bottom = 0, statusBar = false)
    }

    /**
     * The status-bar colour comes from the theme entry that matches the theme index stored in
     * preferences. It is applied only when a dialog with a window exists.
     */
    override fun onThemeApplied() {
        dialog?.window?.let { window ->
            AppUtils.applyWindowInsetsColors(
                requireContext(),
                window,
                ThemeRegistry.findByValue(preferences().getIndexTheme()).statusBarColor,
                false
            )
        }

        // Each view is passed the current context so it reads the new theme attributes, not cached
        // colours.
        with(binding) {
            root.setBackgroundColor(
                AppUtils.resolveThemeColor(
                    R.attr.colorBackgroundInput,
                    requireContext()
                )
            )
            toolbar.applyColors(requireContext())
            item.refreshColors(requireContext())
            numberEtItem.refreshColors(requireContext())
        }
    }
}
