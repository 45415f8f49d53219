/*
 * A composite view that inflates view_item_question and fills its question and answer images and
 * texts from styled attributes. A boolean attribute passed to setShowImage shows or hides six
 * phone-related views together. The view list is lazy so that it is built only after the binding
 * is assigned in init.
 */
package com.fenbevik.my.calendar.views.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.ViewItemQuestionBinding
import app.di.ResourceIds

class QuestionItemView(
	context: Context,
	attrs: AttributeSet?) : ConstraintLayout(context, attrs)
{
	private val binding: ViewItemQuestionBinding

	private val phoneViews: Array<View> by lazy{

		arrayOf<View>(
			binding.ivPhone, binding.ivPhoneStep,
			binding.tvPhone1, binding.tvPhone2,
			binding.tvPhone3, binding.tvPhone4
		)
	}

	init
	{
		// The layout is inflated without attaching and then added, so the binding is bound to the
		// inflated root.
		val view = LayoutInflater.from(context).inflate(R.layout.view_item_question, this, false)

		addView(view)

		binding = ViewItemQuestionBinding.bind(view)

		attrs?.let{

			context.obtainStyledAttributes(it, ResourceIds.QUESTION_ITEM_VIEW).apply {

				// Recycling in finally returns the TypedArray even if applying the attributes
				// fails.
				try{ applyAttributes(this) }
				finally { recycle() }
			}
		}
	}

	fun applyAttributes(typedArray: TypedArray) = with(typedArray){

		binding.ivQuestion.setImageDrawable(getDrawable(3))

		binding.tvQuestion.text = getString(1)

		binding.ivAnswer.setImageDrawable(getDrawable(2))

		binding.tvAnswer.text = getString(0)

		// Defaults to hidden when the attribute is absent.
		setShowImage(getBoolean(4, false))
	}

	fun setShowImage(show: Boolean){

		phoneViews.forEach { it.visibility = if(show) VISIBLE else GONE }
	}
}
