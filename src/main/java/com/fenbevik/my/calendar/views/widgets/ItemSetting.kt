/*
 * A settings row view that inflates layout_item_setting and configures its icon, content text,
 * switch, end icon, title and background shape from styled attributes. If attributes are given,
 * the switch listener and a 400 ms debounced root click are attached after the attributes are
 * applied, and refreshColors then applies theme colors. backgroundType is kept so that
 * refreshColors and setBackgroundType can redraw the background. onClickItem and onCheckedChange
 * hold caller callbacks. setCheckedSilently changes the switch and can suppress the listener while
 * it does.
 */
package com.fenbevik.my.calendar.views.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.dialog.BaseToolbar
import app.calendar.dialog.ItemSettingBindingFactory
import app.calendar.dialog.ItemSettingCheckedListener
import app.ui3.UiCallback
import colors.ActionViewAssy
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.LayoutItemSettingBinding
import app.calendar.misc.ViewBindingDelegate
import calendar.settings.SettingsStore
import app.di.ResourceIds
import app.cache.sync.AppUtils
import app.util.Helpers

class ItemSetting(
	context: Context,
	attrs: AttributeSet?
) : BaseToolbar(context, attrs, 0)
{
	/**
	 * Must be assigned before setColorDot, otherwise the lateinit access throws.
	 */
	lateinit var pref: SettingsStore

	var onClickItem: (() -> Any?)? = null

	var onCheckedChange: ((Boolean) -> Any?)? = null

	fun setSwipeCallback(callback: (Boolean) -> Any?) { onCheckedChange = callback }

	private var circularIcon: Boolean = false

	/**
	 * The default of 3 falls into the flat-color branch of setBackgroundItem.
	 */
	private var backgroundType: Int = 3

	private val binding: LayoutItemSettingBinding by
	ViewBindingDelegate(ItemSettingBindingFactory)

	init
	{
		LayoutInflater.from(context).inflate(R.layout.layout_item_setting, this)

		// When attrs is null nothing below runs, so no listeners are attached and no colors are
		// applied until refreshColors is called.
		attrs?.let{

			context.obtainStyledAttributes(it, ResourceIds.ITEM_SETTING).apply {

				try{

					applyAttributes(this)

					binding.switchView.setOnCheckedChangeListener(ItemSettingCheckedListener(this@ItemSetting, 1))

					Helpers.setOnDebouncedClick(binding.clRoot, 400L,
						UiCallback(this@ItemSetting, 5))

					refreshColors(context)
				}
				finally
				{
					// Runs even if applyAttributes throws, so the TypedArray is always returned.
					recycle()
				}
			}
		}
	}

	fun applyAttributes(typedArray: TypedArray) = with(typedArray){

		// Indices are positions within ResourceIds.ITEM_SETTING.
		if (getBoolean(5, false)){

			Helpers.setVisible(binding.icon)

			circularIcon = getBoolean(4, false)

			val icon = getDrawable(6)

			// A circular icon keeps its background and later skips the tint in refreshColors; a
			// plain icon has its background cleared.
			if(circularIcon){

				binding.icon.setImageDrawable(icon)
			}
			else{

				binding.icon.setBackgroundResource(0)

				binding.icon.setImageDrawable(icon)
			}
		}
		else Helpers.setGone(binding.icon)

		var v = getString(1)

		// A null or empty content string leaves the existing content text unchanged.
		if (!v.isNullOrEmpty())
			binding.contentView.text = v

		if (getBoolean(3, false)){

			Helpers.setVisible(binding.switchView)

			// With no content text, the title stretches up to the switch; width 0 means match
			// constraints.
			if(v.isNullOrEmpty()){

				val lp = binding.titleView.layoutParams as
				ConstraintLayout.LayoutParams

				lp.endToStart = binding.switchView.id

				lp.width = 0

				binding.titleView.layoutParams = lp
			}
		}
		else Helpers.setGone(binding.switchView)

		if (getBoolean(2, false)){

			Helpers.setVisible(binding.endIcon)

			val lp = binding.titleView.layoutParams as
			ConstraintLayout.LayoutParams

			// This runs after the switch branch, so when both are enabled the title ends at
			// endBadge instead.
			lp.endToStart = binding.endBadge.id

			lp.width = 0

			binding.titleView.layoutParams = lp
		}
		else Helpers.setGone(binding.endIcon)

		// A missing title becomes an empty string.
		binding.titleView.text = getString(7) ?: ""

		backgroundType = getInt(0, 3)
	}

	fun setCheckedSilently(checked: Boolean, ignore: Boolean)
	{
		// With ignore set, the switch change is not reported.
		if(ignore) binding.switchView.setOnCheckedChangeListener(null)

		binding.switchView.isChecked = checked

		// A listener built with 0 is attached in every case, replacing the one built with 1 in
		// init.
		binding.switchView.setOnCheckedChangeListener(ItemSettingCheckedListener(this, 0))
	}

	fun setItemChecked(checked: Boolean, ignore: Boolean) = setCheckedSilently(checked, ignore)

	fun setBackgroundType(type: Int, context: Context)
	{
		// Stored so that later refreshColors calls redraw the same shape.
		backgroundType = type

		setBackgroundItem(context)
	}

	private fun setBackgroundItem(context: Context){

		// For example, type 1 shows the divider and uses a top-rounded drawable, while types 0 and
		// 2 hide the divider.
		val drawable: GradientDrawable? = when (backgroundType){

			0 -> {

				Helpers.setGone(binding.divider)

				AppUtils.createTintedGradientDrawable(context,
					R.attr.colorItemFieldInput, R.drawable.bg_content_input)
			}
			1 -> {

				Helpers.setVisible(binding.divider)

				AppUtils.createTintedGradientDrawable(context,
					R.attr.colorItemFieldInput, R.drawable.bg_radius_top)
			}
			2 -> {

				Helpers.setGone(binding.divider)

				AppUtils.createTintedGradientDrawable(context,
					R.attr.colorItemFieldInput, R.drawable.bg_radius_bottom)
			}
			else -> {

				// Any other type paints a flat theme color and yields null, so the assignment
				// below is skipped.
				binding.clRoot.setBackgroundColor(
					AppUtils.resolveThemeColor(
						R.attr.colorItemFieldInput,
						context))

				null
			}
		}

		drawable?.let{

			binding.clRoot.background = it
		}
	}

	fun isItemChecked(): Boolean
	{
		return binding.switchView.isChecked
	}

	fun refreshColors(context: Context)
	{
		binding.divider.setBackgroundColor(AppUtils.resolveThemeColor(
			R.attr.colorDivider,
			context))

		setBackgroundItem(context)

		binding.titleView.setTextColor(
			AppUtils.resolveThemeColor(
				R.attr.colorTextNormal,
				context))

		binding.contentView.setTextColor(
			AppUtils.resolveThemeColor(
				R.attr.colorTextHint,
				context))

		if(!circularIcon){

			binding.icon.setColorFilter(AppUtils.resolveThemeColor(
				R.attr.colorTextNormal,
				context))
		}

		Helpers.tintSwitch(binding.switchView)
	}

	fun setColorDot(index: Int)
	{
		val color = ActionViewAssy.getEventColor(index, pref)

		// Color.parseColor throws IllegalArgumentException if the returned string cannot be
		// parsed.
		val parseColor = Color.parseColor(color)

		binding.colorDot.setColorFilter(parseColor)
	}

	fun setTitleItem(value: String) { binding.titleView.text = value }

	fun setContentItem(value: String)
	{
		binding.contentView.text = value
	}

	fun setIconColorFilter(value: Int)
	{
		binding.icon.setColorFilter(value)
	}

	fun setContentTextColor(value: Int){

		binding.contentView.setTextColor(value)
	}

	fun setTextColorTitle(value: Int)
	{
		binding.titleView.setTextColor(value)
	}
}
