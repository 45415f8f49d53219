/*
 * Offers repeat intervals 1 to 30 for a nullable RepeatRepeat decoded from arguments. Row i stands
 * for value i + 1, both when ticking the default and when storing a tap. With no RepeatRepeat in
 * arguments the list stays empty and taps change nothing. onDestroyView encodes the possibly null
 * value with the nullable serializer and passes it to d_2.r0 under KEY_REQUEST_REPEAT_REPEAT.
 */
package com.fenbevik.my.calendar.views.input.repeat

import android.os.Bundle
import android.view.View
import app.calendar.input.HiltFragmentBase
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.arch.model.RepeatRepeat
import app.binding.FragmentRepeatRepeatBinding
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.serialization.builtins.nullable
import json.JsonCodec
import app.cytezo.CyteZoAdapter
import viewbinding.viewBinding
import viewext.setPaddingInsets

@AndroidEntryPoint
class RepeatRepeatFragment : HiltFragmentBase(10) {
    private val binding by viewBinding(FragmentRepeatRepeatBinding::bind)
    var repeatRepeat: RepeatRepeat? = null
    @Inject
    lateinit var chooseTickAdapter: CyteZoAdapter

    override fun onThemeApplied() {
    }

    override fun onDestroyView() {
        d_2.r0(
            this, "KEY_REQUEST_REPEAT_REPEAT", Bundle().apply {
                putString(
                    "EXTRA_KEY_REPEAT_REPEAT", JsonCodec.encode(RepeatRepeat.serializer().nullable, repeatRepeat)
                )
            })
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("EXTRA_KEY_REPEAT_REPEAT")?.let { repeatRepeatJson ->
            repeatRepeat =
                JsonCodec.decode(repeatRepeatJson, RepeatRepeat.serializer().nullable)
        }
        binding.toolBar.setTextTitleToolbar(getString(R.string.repeat_frequency_repeat))
        binding.toolBar.setActionLeftVisibility(android.view.View.VISIBLE)
        binding.rvCyteZo.adapter = chooseTickAdapter
        binding.root.setPaddingInsets(extraBotSpace = 0, useNav = false)
        // The list alone takes the navigation-bar inset plus dp50 of bottom space, so the last
        // rows can scroll clear of the bottom edge.
        binding.rvCyteZo.setPaddingInsets(
            extraStartSpace = 0,
            extraEndSpace = 0,
            extraBotSpace = resources.getDimension(R.dimen.dp50).toInt(),
            useNav = true
        )
        repeatRepeat?.let { repeat ->
            val items = (1..30).map { repeat.getStringValue(requireContext(), it) }.toMutableList()
            // A value of 3 ticks row 2.
            val defaultTypes = arrayListOf(repeat.value - 1)
            chooseTickAdapter.setDataWithDefaults(
                items = items, defaultTypes = defaultTypes
            )
        }
        binding.toolBar.setOnClickLeftIcon {
            parentFragmentManager.popBackStack()
        }
        // Tapping row 4 stores value 5; with a null repeatRepeat the tap is dropped.
        chooseTickAdapter.onSelectionChanged = { position ->
            repeatRepeat?.value = (position as Int) + 1
        }
        // Rebuilds the same 30 rows and re-ticks the stored value, so the list again matches
        // repeatRepeat.
        chooseTickAdapter.onLimitReached = {
            repeatRepeat?.let { repeat ->
                val items = (1..30).map { repeat.getStringValue(requireContext(), it) }.toMutableList()
                val defaultTypes = arrayListOf(repeat.value - 1)
                this@RepeatRepeatFragment.chooseTickAdapter.setDataWithDefaults(
                    items = items, defaultTypes = defaultTypes
                )
            }
        }
    }

    companion object
}
