/*
 * Builds a FragmentInputEventBinding from an inflated root view, packaged as a Kotlin function
 * reference so it can be passed anywhere a one-argument function from a value to a binding is
 * expected. The FunctionReferenceImpl arguments give arity 1, the owner class, the name bind and
 * its JVM signature. These describe the reference for equality checks and reflection, while invoke
 * does the real work. invoke looks up each required child by resource id, stops at the first one
 * missing, and then hands the found views to the binding's constructor in a fixed positional
 * order. The object holds no state, so one instance serves every call.
 */
package app.calendar.input

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.fenbevik.my.calendar.databinding.FragmentInputEventBinding
import com.fenbevik.minimal.calendar.R
import com.moloco.sdk.internal.publisher.m0_2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to the binding's `bind`, shaped as
 * `(View) -> FragmentInputEventBinding`.
 */
object InputEventBindingFunction : FunctionReferenceImpl(
    1,
    FragmentInputEventBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/fenbevik/my/calendar/databinding/FragmentInputEventBinding;",
    0
), (Any?) -> Any? {
    /**
     * Lookups run top to bottom in the written order. The first id whose lookup gives null throws,
     * so later ids are never checked and the message names only that first one. Each result is
     * cast with as to a nullable view type: null goes on to missingId, but a view of another class
     * throws ClassCastException instead, for example a TextView under an id cast to EditText.
     * Seven lookups are kept only for this check and are not passed on, so removing any of those
     * views from the layout still makes the call fail.
     */
    override fun invoke(p0: Any?): Any {
        // The parameter is Any? because the object implements (Any?) -> Any?, which also makes it
        // usable where an untyped function is stored. A null argument fails here with
        // NullPointerException and any non-View with ClassCastException, before any lookup runs.
        val rootView: View = p0 as View

        // Declared as returning Nothing, so each elvis use lets the compiler treat the looked-up
        // view as non-null, and no code after a failed lookup runs. As a local function it
        // captures rootView, so the name comes from the same view's Resources that the lookups
        // used.
        fun missingId(id: Int): Nothing {
            // getResourceName gives the full package:type/entry form, so for R.id.et_title the
            // message reads like "Missing required view with ID: <package>:id/et_title". An id
            // unknown to these resources makes this call throw Resources.NotFoundException instead
            // of the NullPointerException below.
            val resName = rootView.resources.getResourceName(id)
            // The NullPointerException reports a layout that lacks a required child. Because its
            // message carries the resource name, a reader can tell it apart from an ordinary null
            // dereference and find the layout entry to restore.
            throw NullPointerException("Missing required view with ID: $resName")
        }

        // clCalendarColor
        val clCalendarColor = (m0_2.v(
            R.id.cl_color_theme,
            rootView
        ) as ConstraintLayout?)
            ?: missingId(R.id.cl_color_theme)
        // clCopyDelete
        val clCopyDelete =
            (m0_2.v(R.id.cl_copy_delete, rootView) as ConstraintLayout?)
                ?: missingId(R.id.cl_copy_delete)
        // clExpand
        val clExpand =
            (m0_2.v(R.id.cl_expand, rootView) as ConstraintLayout?)
                ?: missingId(R.id.cl_expand)
        // clMultipleDay
        val clMultipleDay =
            (m0_2.v(R.id.cl_multiple_day, rootView) as ConstraintLayout?)
                ?: missingId(R.id.cl_multiple_day)
        // clNote
        val clNote =
            (m0_2.v(R.id.cl_note, rootView) as ConstraintLayout?)
                ?: missingId(R.id.cl_note)
        // clNotification
        val clNotification =
            (m0_2.v(R.id.cl_notification, rootView) as ConstraintLayout?)
                ?: missingId(R.id.cl_notification)
        // clPlaceUrl (not used in assignments, but still required)
        (m0_2.v(R.id.cl_place_url, rootView) as ConstraintLayout?)
            ?: missingId(R.id.cl_place_url)
        // clRepeatNotification
        val clRepeatNotification =
            (m0_2.v(R.id.cl_repeat, rootView) as ConstraintLayout?)
                ?: missingId(R.id.cl_repeat)
        // clTb (not used in assignments, but still required)
        (m0_2.v(R.id.cl_tb, rootView) as ConstraintLayout?)
            ?: missingId(R.id.cl_tb)
        // clTimeEvent
        val clTimeEvent =
            (m0_2.v(R.id.cl_time_event, rootView) as ConstraintLayout?)
                ?: missingId(R.id.cl_time_event)
        // clTitleColor (not used in assignments, but still required)
        (m0_2.v(R.id.cl_title_color, rootView) as LinearLayout?)
            ?: missingId(R.id.cl_title_color)
        // ctMainContainer
        val ctMainContainer =
            (m0_2.v(R.id.ctMainContainer, rootView) as ConstraintLayout?)
                ?: missingId(R.id.ctMainContainer)
        // etNote
        val etNote =
            (m0_2.v(R.id.et_note, rootView) as EditText?)
                ?: missingId(R.id.et_note)
        // etPlace
        val etPlace =
            (m0_2.v(R.id.et_place, rootView) as EditText?)
                ?: missingId(R.id.et_place)
        // etTitle
        val etTitle =
            (m0_2.v(R.id.et_title, rootView) as EditText?)
                ?: missingId(R.id.et_title)
        // etUrl
        val etUrl =
            (m0_2.v(R.id.et_url, rootView) as EditText?)
                ?: missingId(R.id.et_url)
        // ivClearPlace
        val ivClearPlace =
            (m0_2.v(R.id.iv_clear_place, rootView) as ImageView?)
                ?: missingId(R.id.iv_clear_place)
        // ivClearTitle
        val ivClearTitle =
            (m0_2.v(R.id.iv_clear_title, rootView) as ImageView?)
                ?: missingId(R.id.iv_clear_title)
        // ivClearUrl
        val ivClearUrl =
            (m0_2.v(R.id.iv_clear_url, rootView) as ImageView?)
                ?: missingId(R.id.iv_clear_url)
        // ivClose
        val ivClose =
            (m0_2.v(R.id.iv_close, rootView) as ImageView?)
                ?: missingId(R.id.iv_close)
        // ivExpandOptionKeyboard
        val ivExpandOptionKeyboard =
            (m0_2.v(R.id.iv_expand_more, rootView) as ImageView?)
                ?: missingId(R.id.iv_expand_more)
        // ivGoToPlace
        val ivGoToPlace =
            (m0_2.v(R.id.iv_go_to_place, rootView) as ImageView?)
                ?: missingId(R.id.iv_go_to_place)
        // ivGoToUrl
        val ivGoToUrl =
            (m0_2.v(R.id.iv_go_to_url, rootView) as ImageView?)
                ?: missingId(R.id.iv_go_to_url)
        // ivLens
        val ivLens =
            (m0_2.v(R.id.iv_lens, rootView) as ImageView?)
                ?: missingId(R.id.iv_lens)
        // ivTheme (not used in assignments, but still required)
        (m0_2.v(R.id.iv_theme, rootView) as ImageView?)
            ?: missingId(R.id.iv_theme)
        // ivColorTheme
        val ivColorTheme =
            (m0_2.v(R.id.iv_theme_color, rootView) as ImageView?)
                ?: missingId(R.id.iv_theme_color)
        // llRepeatAlert (not used in assignments, but still required)
        (m0_2.v(R.id.ll_repeat_alert, rootView) as LinearLayout?)
            ?: missingId(R.id.ll_repeat_alert)
        // rvEventColorOrder
        val rvEventColorOrder =
            (m0_2.v(R.id.rv_event_color_order, rootView) as RecyclerView?)
                ?: missingId(R.id.rv_event_color_order)
        // rvTitleHistory
        val rvTitleHistory =
            (m0_2.v(R.id.rv_title_history, rootView) as RecyclerView?)
                ?: missingId(R.id.rv_title_history)
        // scrollView
        val scrollView =
            (m0_2.v(R.id.sv_input, rootView) as NestedScrollView?)
                ?: missingId(R.id.sv_input)
        // swNotAllDay
        val swNotAllDay =
            (m0_2.v(R.id.sw_not_all_day, rootView) as Switch?)
                ?: missingId(R.id.sw_not_all_day)
        // tvCopy
        val tvCopy =
            (m0_2.v(R.id.tv_copy, rootView) as TextView?)
                ?: missingId(R.id.tv_copy)
        // tvDateEnd
        val tvDateEnd =
            (m0_2.v(R.id.tv_date_end, rootView) as TextView?)
                ?: missingId(R.id.tv_date_end)
        // tvDateStart
        val tvDateStart =
            (m0_2.v(R.id.tv_date_start, rootView) as TextView?)
                ?: missingId(R.id.tv_date_start)
        // tvDelete
        val tvDelete =
            (m0_2.v(R.id.tv_delete, rootView) as TextView?)
                ?: missingId(R.id.tv_delete)
        // tvMultipleDay
        val tvMultipleDay =
            (m0_2.v(R.id.tv_multiple_day, rootView) as TextView?)
                ?: missingId(R.id.tv_multiple_day)
        // tvNotificationLabel (not used in assignments, but still required)
        (m0_2.v(R.id.tv_notification_label, rootView) as TextView?)
            ?: missingId(R.id.tv_notification_label)
        // tvOptionNotification
        val tvOptionNotification =
            (m0_2.v(R.id.tv_option_notification, rootView) as TextView?)
                ?: missingId(R.id.tv_option_notification)
        // tvRepeat (not used in assignments, but still required)
        (m0_2.v(R.id.tv_repeat, rootView) as TextView?)
            ?: missingId(R.id.tv_repeat)
        // tvSave
        val tvSave =
            (m0_2.v(R.id.tv_save, rootView) as TextView?)
                ?: missingId(R.id.tv_save)
        // tvTimeEnd
        val tvTimeEnd =
            (m0_2.v(R.id.tv_time_end, rootView) as TextView?)
                ?: missingId(R.id.tv_time_end)
        // tvTimeStart
        val tvTimeStart =
            (m0_2.v(R.id.tv_time_start, rootView) as TextView?)
                ?: missingId(R.id.tv_time_start)
        // tvValueRepeat
        val tvValueRepeat =
            (m0_2.v(R.id.tv_value_repeat, rootView) as TextView?)
                ?: missingId(R.id.tv_value_repeat)
        // vLineAllDayStartTime
        val vLineAllDayStartTime =
            (m0_2.v(R.id.v_line_all_day_start_time, rootView) as View?)
                ?: missingId(R.id.v_line_all_day_start_time)
        // vLineMultipleDay
        val vLineMultipleDay =
            (m0_2.v(R.id.v_line_multiple_day, rootView) as View?)
                ?: missingId(R.id.v_line_multiple_day)
        // vLinePlaceUrl
        val vLinePlaceUrl =
            (m0_2.v(R.id.v_line_place_url, rootView) as View?)
                ?: missingId(R.id.v_line_place_url)
        // vLineStartEndTime
        val vLineStartEndTime =
            (m0_2.v(R.id.v_line_start_end_time, rootView) as View?)
                ?: missingId(R.id.v_line_start_end_time)
        // vLineTitleColor
        val vLineTitleColor =
            (m0_2.v(R.id.v_line_title_color, rootView) as View?)
                ?: missingId(R.id.v_line_title_color)

        // Arguments are positional and must follow the constructor's parameter order. Several
        // locals come from ids whose names differ from their slot: iv_theme_color feeds
        // ivThemeColor through the local ivColorTheme, iv_expand_more feeds
        // ivExpandOptionKeyboard, cl_repeat feeds clRepeatNotification, cl_color_theme feeds
        // clCalendarColor and sv_input feeds scrollView. Reordering lines can therefore swap two
        // views of the same type with no compile error. The root is cast to ConstraintLayout only
        // here, after all lookups pass, so a root of another class fails at this last step.
        return FragmentInputEventBinding(
            /* rootView */             rootView as ConstraintLayout,
            /* clCalendarColor */      clCalendarColor,
            /* clCopyDelete */         clCopyDelete,
            /* clExpand */             clExpand,
            /* clMultipleDay */        clMultipleDay,
            /* clNote */               clNote,
            /* clNotification */       clNotification,
            /* clRepeatNotification */ clRepeatNotification,
            /* clTimeEvent */          clTimeEvent,
            /* ctMainContainer */      ctMainContainer,
            /* etNote */               etNote,
            /* etPlace */              etPlace,
            /* etTitle */              etTitle,
            /* etUrl */                etUrl,
            /* ivClearPlace */         ivClearPlace,
            /* ivClearTitle */         ivClearTitle,
            /* ivClearUrl */           ivClearUrl,
            /* ivClose */              ivClose,
            /* ivExpandOptionKeyboard */ ivExpandOptionKeyboard,
            /* ivGoToPlace */          ivGoToPlace,
            /* ivGoToUrl */            ivGoToUrl,
            /* ivLens */               ivLens,
            /* ivThemeColor */         ivColorTheme,
            /* rvEventColorOrder */    rvEventColorOrder,
            /* rvTitleHistory */       rvTitleHistory,
            /* scrollView */           scrollView,
            /* swNotAllDay */          swNotAllDay,
            /* tvCopy */               tvCopy,
            /* tvDateEnd */            tvDateEnd,
            /* tvDateStart */          tvDateStart,
            /* tvDelete */             tvDelete,
            /* tvMultipleDay */        tvMultipleDay,
            /* tvOptionNotification */ tvOptionNotification,
            /* tvSave */               tvSave,
            /* tvTimeEnd */            tvTimeEnd,
            /* tvTimeStart */          tvTimeStart,
            /* tvValueRepeat */        tvValueRepeat,
            /* vLineAllDayStartTime */ vLineAllDayStartTime,
            /* vLineMultipleDay */     vLineMultipleDay,
            /* vLinePlaceUrl */        vLinePlaceUrl,
            /* vLineStartEndTime */    vLineStartEndTime,
            /* vLineTitleColor */      vLineTitleColor
        )
    }
}
