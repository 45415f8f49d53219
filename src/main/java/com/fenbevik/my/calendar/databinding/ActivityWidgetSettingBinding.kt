/*
 * Holds the widget settings screen's root and six child views as they are handed in. Four of them
 * are also reachable under a second name. Those aliases are getters without backing fields, so
 * each returns exactly the constructor argument it reads and both names always give one view.
 */
package com.fenbevik.my.calendar.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import widget.ActivityWidgetSettingBindingInflater

/**
 * Binding of activity_widget_setting, in ActivityWidgetSettingBindingInflater's constructor order;
 * WidgetSettingActivity names the same views radioGroup/seekBar/toolbar/titleText.
 */
class ActivityWidgetSettingBinding(
    private val rootView: LinearLayout,
    val llMain: LinearLayout,
    val radioGroupTextSize: RadioGroup,
    val seekbar: SeekBar,
    val statusBarView: FrameLayout,
    val tbWidgetSetting: ToolbarCustom,
    val tvPercent: TextView
) : ViewBinding {
    val radioGroup: RadioGroup get() = radioGroupTextSize
    val seekBar: SeekBar get() = seekbar
    val toolbar: ToolbarCustom get() = tbWidgetSetting
    val titleText: TextView get() = tvPercent

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * JvmStatic lets Java callers write ActivityWidgetSettingBinding.inflate without going
         * through Companion; construction itself is left to the inflater function.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityWidgetSettingBinding = ActivityWidgetSettingBindingInflater(inflater)
    }
}
