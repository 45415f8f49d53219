/*
 * Lets the user set a home-screen widget's opacity with a seek bar and its font size with radio
 * buttons, keyed by the intent's "Setting" extra. onCreate applies the stored theme, builds one
 * radio button per FontSizeOption entry with the entry's ordinal as its view id, and restores any
 * saved values for the key. saveWidgetSetting maps the key to one of three widget types, triggers
 * that widget's refresh, and writes the current progress and checked id back to preferences as
 * JSON. The seek bar, radio, toolbar and back-press listeners all receive this activity.
 */
package com.fenbevik.my.calendar.views.calendarwidget.settingWidget

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.updatePadding
import base.BaseActivity
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.ActivityWidgetSettingBinding
import com.fenbevik.my.calendar.views.calendarwidget.CalendarScheduleWidget
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarTwoWeeksWidget
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarWidget
import dagger.hilt.android.AndroidEntryPoint
import app.calendar.data.FontSizeModel
import extensions.setupWindowInsets
import app.calendar.input.InputEventBackPressCallback
import kotlinx.serialization.json.Json
import listener.ToolbarLeftIconListener
import app.analytics.FontSizeOption
import app.analytics.ThemeRegistry as MediaCodecAdapterFactory
import app.cache.sync.AppUtils
import viewbinding.viewBinding
import widget.WidgetSettingRadioListener
import widget.WidgetSettingSeekBarListener

@AndroidEntryPoint
class WidgetSettingActivity: BaseActivity() {
    val binding: ActivityWidgetSettingBinding by viewBinding(ActivityWidgetSettingBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before setContentView so the layout is inflated with the stored theme's
        // attributes.
        val optionStyle = settingsStore().getIndexTheme()
        val res = MediaCodecAdapterFactory.findByValue(optionStyle).themeRes
        setTheme(res)

        setContentView(binding.root)

        val radioGroup = binding.radioGroup
        // Each radio id equals the option's ordinal, so the second option gets id 1; that id is
        // what is saved as indexFontSize and later passed to radioGroup.check.
        val fontSizes = FontSizeOption.entries.map {
            FontSizeModel(nameFontSizeResource = it.model.nameFontSizeResource, index = it.ordinal)
        }

        fontSizes.forEachIndexed { index, FontSizeModel ->
            val radioButton = RadioButton(this)
            FontSizeModel.index?.let { radioButton.id = it }

            val params: RadioGroup.LayoutParams =
                RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
            // Top and bottom padding come from the dp10 dimension, truncated to whole pixels.
            radioButton.setPadding(0,radioButton.resources.getDimension(R.dimen.dp10).toInt(),0,radioButton.resources.getDimension(R.dimen.dp10).toInt())
            radioButton.layoutParams = params
            radioButton.setTextAppearance(R.style.TextViewInputNormal)
            radioButton.text =  this.getString(FontSizeModel.nameFontSizeResource)
            // RTL direction moves the radio circle to the right edge, while TEXT_START keeps the
            // label aligned to its own text's start.
            radioButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
            radioButton.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            val colorSwitchAttr = R.attr.colorSwitch
            // The tint is resolved from the current theme's colorSwitch attribute, so it follows
            // the theme set above.
            val colorStateList = ColorStateList.valueOf(AppUtils.resolveThemeColor(colorSwitchAttr, this))
            radioButton.buttonTintList = colorStateList
            radioGroup.addView(radioButton)
        }
        val window = this.window

        AppUtils.applyWindowInsetsColors(this, window, MediaCodecAdapterFactory.findByValue(settingsStore().getIndexTheme()).themeRes, false)

        // Without a "Setting" extra the key is null, and the seek bar and radio group keep their
        // layout defaults.
        val key = getSettingKey()?.let {
            settingsStore().getDataSettingWidget(
                key = it
            )
        }
        key?.let {
            binding.seekBar.progress = it.opacity
            binding.radioGroup.check(it.indexFontSize)
        }
        // The title is set after restoring so it reflects the saved opacity.
        binding.titleText.text =  this.getString(R.string.percent_widget, binding.seekBar.progress.toString())
        binding.root.setupWindowInsets { insets ->
            binding.root.updatePadding(bottom = insets.bottom)
        }
        binding.toolbar.setOnClickLeftIcon(ToolbarLeftIconListener(this, 14))
        // Listeners are attached only after the saved values are restored, so setting progress and
        // the checked id programmatically does not reach them.
        binding.seekBar.setOnSeekBarChangeListener(WidgetSettingSeekBarListener(this))
        binding.radioGroup.setOnCheckedChangeListener(WidgetSettingRadioListener(this))
        onBackPressedDispatcher.addCallback(this,InputEventBackPressCallback(this, 6))
    }


    /**
     * Returns null when the intent or its extras are missing.
     */
    fun getSettingKey(): String? {
        return intent?.extras?.getString("Setting")
    }

    fun saveWidgetSetting() {
        // Only these three keys refresh a widget and save; any other value or null skips both.
        val key = when (getSettingKey()) {
            "KEY_SETTING_WIDGET_TWO_WEEK" -> {
                MyCalendarTwoWeeksWidget.refreshTwoWeeksWidget(this)
                "KEY_SETTING_WIDGET_TWO_WEEK"
            }
            "KEY_SETTING_WIDGET" -> {
                MyCalendarWidget.refreshWidget(this)
                "KEY_SETTING_WIDGET"
            }
            "KEY_SETTING_SCHEDULE_WIDGET" -> {
                CalendarScheduleWidget.refreshWidget(this)
                "KEY_SETTING_SCHEDULE_WIDGET"
            }
            else -> {
                null
            }
        }
        key?.let {
            val widget = DataSettingWidget(
                opacity = binding.seekBar.progress,
                indexFontSize = binding.radioGroup.checkedRadioButtonId
            )
            // Stored with apply, which commits asynchronously; for example opacity 80 and the
            // second font option are written as {"opacity":80,"indexFontSize":1}.
            settingsStore().prefs.edit()
                .putString(key, Json.encodeToString(DataSettingWidget.serializer(), widget))
                .apply()
        }
    }
}
