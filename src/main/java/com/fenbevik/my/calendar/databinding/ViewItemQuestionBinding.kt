/*
 * Binds one FAQ row: a question icon and text, an answer icon and text, phone icons and four phone
 * texts. bind takes the ten children by id in constructor order and throws NullPointerException on
 * the first id it cannot find.
 */
package com.fenbevik.my.calendar.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R

/** Binding of view_item_question (QuestionItemView). */
class ViewItemQuestionBinding(
    private val rootView: LinearLayout,
    val ivQuestion: ImageView,
    val tvQuestion: TextView,
    val ivAnswer: ImageView,
    val tvAnswer: TextView,
    val ivPhone: ImageView,
    val ivPhoneStep: ImageView,
    val tvPhone1: TextView,
    val tvPhone2: TextView,
    val tvPhone3: TextView,
    val tvPhone4: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The root must be a LinearLayout. tv_phone_1 through tv_phone_4 map in order to tvPhone1
         * through tvPhone4.
         */
        @JvmStatic
        fun bind(view: View): ViewItemQuestionBinding = ViewItemQuestionBinding(
            view as LinearLayout,
            view.requiredView(R.id.iv_question),
            view.requiredView(R.id.tv_question),
            view.requiredView(R.id.iv_answer),
            view.requiredView(R.id.tv_answer),
            view.requiredView(R.id.iv_phone),
            view.requiredView(R.id.iv_phone_step),
            view.requiredView(R.id.tv_phone_1),
            view.requiredView(R.id.tv_phone_2),
            view.requiredView(R.id.tv_phone_3),
            view.requiredView(R.id.tv_phone_4)
        )
    }
}
