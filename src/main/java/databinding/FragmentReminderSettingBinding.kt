/*
 * Holds typed references to the reminder settings screen's views, built only through the static
 * bind from an already inflated view. bind looks up each required id under that view, stops at the
 * first missing one, and passes the views to the constructor in parameter order.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom

/** Binding of fragment_reminder_setting: the toolbar and the reminder screen's setting rows. */
class FragmentReminderSettingBinding(
    private val rootView: LinearLayout,
    val topBar: ToolbarCustom,
    val layoutTitleEventSetting: ItemSetting,
    val layoutDailySummarySettings: ItemSetting,
    val layoutDailyChoose: ItemSetting,
    val layoutTitleNotificationSetting: ItemSetting,
    val layoutEnableNotify: ItemSetting,
    val layoutNotAvailable: ItemSetting,
    val layoutSameDayNotify: ItemSetting,
    val layoutBeforeDayOneDay: ItemSetting
) : ViewBinding {
    /**
     * The root is the view given to bind, cast to LinearLayout, so the layout's root must be a
     * LinearLayout or bind fails.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentReminderSettingBinding {
            // T is inferred from the constructor parameter each call fills, and a null result
            // throws with the resource name of the id that is missing.
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The arguments must follow the constructor's parameter order, because neighbouring
            // parameters share the ItemSetting type and a swap would still compile.
            return FragmentReminderSettingBinding(
                view as LinearLayout,
                find(R.id.top_bar),
                find(R.id.layout_title_event_setting),
                find(R.id.layout_daily_summary_settings),
                find(R.id.layout_daily_choose),
                find(R.id.layout_title_notification_setting),
                find(R.id.layout_enable_notify),
                find(R.id.layout_not_available),
                find(R.id.layout_same_day_notify),
                find(R.id.layout_before_day_one_day)
            )
        }
    }
}
