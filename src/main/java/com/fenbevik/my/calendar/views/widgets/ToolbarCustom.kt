/*
 * Builds a generic screen toolbar with a title, left and right icons, and left and right text
 * actions. At construction it inflates its layout and, only when XML attributes are supplied,
 * reads them to set the title and the starting visibility of the four actions, then binds
 * debounced clicks and applies theme colors. Clicks forward to nullable callback fields that the
 * setters fill in, and the visibility and icon setters let callers change the layout after
 * construction.
 */
package com.fenbevik.my.calendar.views.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import app.calendar.dialog.BaseToolbar
import app.calendar.misc.ViewBindingDelegate
import app.di.ResourceIds
import app.ext.gone
import app.ext.setOnDebouncedClick
import app.ext.visible
import app.util.resolveThemeColor
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.LayoutToolbarBinding

class ToolbarCustom(
    context: Context,
    attrs: AttributeSet?
) : BaseToolbar(context, attrs, 1) {

    private val binding by ViewBindingDelegate(LayoutToolbarBinding::bind)

    internal var onClickLeftIcon: (() -> Unit)? = null
    internal var onClickRightIcon: (() -> Unit)? = null
    internal var onClickTextLeft: (() -> Unit)? = null
    internal var onClickTextRight: (() -> Unit)? = null

    lateinit var pref: SettingsStore

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this)

        // With null attrs none of these three steps run, so click handlers and colors exist only
        // if bindClickListeners and applyColors are called afterwards.
        attrs?.let {
            val attrsArray = this.context.obtainStyledAttributes(it, ResourceIds.TOOLBAR_ATTRS)
            try {
                applyAttributes(attrsArray)
                bindClickListeners()
                applyColors(this.context)
            } finally {
                attrsArray.recycle()
            }
        }
    }

    fun applyColors(context: Context) {
        binding.root.setBackgroundColor(resolveThemeColor(R.attr.colorBackgroundToolbar, context))
        binding.viewDivider.setBackgroundColor(resolveThemeColor(R.attr.colorDivider, context))

        // Tints each direct child of frame, TextViews through their text color and ImageViews
        // through an SRC_IN filter; other view types are left as they are.
        for (childView in binding.frame.children) {
            when (childView) {
                is TextView ->
                    childView.setTextColor(resolveThemeColor(R.attr.colorIconToolbar, context))

                is ImageView ->
                    childView.setColorFilter(
                        resolveThemeColor(R.attr.colorIconToolbar, context),
                        PorterDuff.Mode.SRC_IN
                    )
            }
        }
        // This is set after the loop, so the title keeps the title color even if it is one of
        // frame's children.
        binding.tvTitle.setTextColor(resolveThemeColor(R.attr.colorTitleToolbar, context))
    }


    fun bindClickListeners() {
        binding.ivLeft.setOnDebouncedClick(interval = 400L) {
            onClickLeftIcon?.invoke()
        }

        binding.ivRight.setOnDebouncedClick(interval = 400L) {
            onClickRightIcon?.invoke()
        }

        binding.tvLeft.setOnDebouncedClick(interval = 400L) {
            onClickTextLeft?.invoke()
        }

        binding.tvRight.setOnDebouncedClick(interval = 400L) {
            onClickTextRight?.invoke()
        }
    }

    fun applyAttributes(attrsArray: TypedArray) {
        binding.ivLeft.setColorFilter(
            resolveThemeColor(R.attr.colorIconToolbar, context)
        )
        // Indexes into TOOLBAR_ATTRS: 4 is the title, 1 and 3 the left and right icons, 0 and 2
        // the left and right texts. Each flag defaults to false, so an action not declared in XML
        // starts gone.
        val title = attrsArray.getString(4)
        binding.tvTitle.text = title
        if (attrsArray.getBoolean(1, false)) {
            visible(binding.ivLeft)
        } else {
            gone(binding.ivLeft)
        }
        if (attrsArray.getBoolean(3, false)) {
            visible(binding.ivRight)
        } else {
            gone(binding.ivRight)
        }
        if (attrsArray.getBoolean(0, false)) {
            visible(binding.tvLeft)
        } else {
            gone(binding.tvLeft)
        }
        if (attrsArray.getBoolean(2, false)) {
            visible(binding.tvRight)
        } else {
            gone(binding.tvRight)
        }
    }

    /**
     * visibility takes View constants such as VISIBLE, INVISIBLE or GONE, overriding what
     * applyAttributes set.
     */
    fun setActionLeftVisibility(visibility: Int) {
        binding.ivLeft.visibility = visibility
    }

    fun setActionRightVisibility(visibility: Int) {
        binding.ivRight.visibility = visibility
    }

    fun setTextLeftVisible(visibility: Int) {
        binding.tvLeft.visibility = visibility
    }

    fun setTextRightVisible(visibility: Int) {
        binding.tvRight.visibility = visibility
    }

    fun setSrcLeftIcon(id: Int) {
        binding.ivLeft.setImageDrawable(ResourcesCompat.getDrawable(resources, id, context.theme))
        // The tint is reapplied after swapping the drawable so the new icon matches the toolbar
        // icon color.
        binding.ivLeft.setColorFilter(
            resolveThemeColor(R.attr.colorIconToolbar, context)
        )
    }

    fun setOnClickLeftIcon(onClickLeftIcon: (() -> Unit)?) {
        this.onClickLeftIcon = onClickLeftIcon
    }

    fun setOnClickRightIcon(onClickRightIcon: (() -> Unit)?) {
        this.onClickRightIcon = onClickRightIcon
    }

    fun setOnClickTextLeft(onClickTextLeft: (() -> Unit)?) {
        this.onClickTextLeft = onClickTextLeft
    }

    fun setOnClickTextRight(onClickTextRight: (() -> Unit)?) {
        this.onClickTextRight = onClickTextRight
    }

    fun setTextTitleToolbar(text: String) {
        binding.tvTitle.text = text
    }
}
