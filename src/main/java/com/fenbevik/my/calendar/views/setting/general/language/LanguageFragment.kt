/*
 * Shows the languages as a single-choice list and marks the stored language as selected.
 * populateLanguages rebuilds the labels from LanguageCode.entries and hands them, with the
 * selected position, to the injected adapter. onViewCreated calls it, attaches the adapter to the
 * RecyclerView and sets the same data again. It then wires the tap handler, the system-bar padding
 * and the toolbar's back icon.
 */
package com.fenbevik.my.calendar.views.setting.general.language

import app.cytezo.CyteZoAdapter
import android.os.Bundle
import android.view.View
import app.calendar.delete.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLanguageBinding
import javax.inject.Inject
import app.analytics.LanguageCode
import calendar.settings.SettingsStore
import ui.ViewExtensions
import viewbinding.viewBinding

@AndroidEntryPoint
class LanguageFragment : HiltFragmentBase(1) {

    @Inject
    lateinit var settings: SettingsStore

    @Inject
    lateinit var languageAdapter: CyteZoAdapter
    /**
     * Cleared at the start of each populateLanguages call, so repeated calls never stack duplicate
     * labels.
     */
    val languageOptions = ArrayList<String>()

    val binding by viewBinding(FragmentLanguageBinding::bind)

    fun populateLanguages() {
        languageOptions.clear()
        for (lang in LanguageCode.entries) {
            // Each label reads "displayName (localized name)", with the part in brackets resolved
            // from nameRes in the current context.
            languageOptions += lang.displayName + " (" + requireContext().getString(lang.nameRes) + ")"
        }
        val languageIndex = sharedViewModel().settings.getLanguageIndex()
        // The stored index is mapped to an entry and then to its ordinal, which is its position in
        // entries, the same order the labels were added in.
        val selected = arrayListOf(LanguageCode.fromIndex(languageIndex).ordinal)
        languageAdapter.setData(languageOptions, selected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateLanguages()

        val languageIndex = sharedViewModel().settings.getLanguageIndex()
        binding.recyclerView.adapter = languageAdapter
        val selected = arrayListOf(LanguageCode.fromIndex(languageIndex).ordinal)
        languageAdapter.setData(languageOptions, selected)
        // A tap on another language (the one allowed selection is taken) switches to it.
        languageAdapter.onLimitReached = app.calendar.dispatch.MultiActionFunction(this, 18)

        // Pads the root and the list for the system bars; the last argument selects the defaulted sides.
        ViewExtensions.setPaddingInsets(binding.root, null, null, 0, 0, false, 487)
        ViewExtensions.setPaddingInsets(
            binding.recyclerView,
            0,
            0,
            0,
            resources.getDimension(R.dimen.dp60).toInt(),
            true,
            417
        )
        binding.toolbar.setOnClickLeftIcon { popSheet() }
    }

    override fun onThemeApplied() {}
}
