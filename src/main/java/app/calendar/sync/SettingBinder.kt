/*
 * Turns the settings screen's root view into a FragmentSettingBinding. It looks up each required
 * child by ID in a fixed order, and each lookup runs only if all earlier ones found their view.
 * The first missing view skips the rest, and the method throws with that view's resource name. The
 * root view itself must be a LinearLayout. A single stateless instance is exposed as BINDER.
 */
package app.calendar.sync

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentSettingBinding
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.fenbevik.my.calendar.views.widgets.ToolbarCustom
import com.moloco.sdk.internal.publisher.m0_2

class SettingBinder : (View) -> FragmentSettingBinding {

    override fun invoke(view: View): FragmentSettingBinding {
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.is_app_infor
        // A null result falls through every enclosing if to the throw at the end, with id still
        // holding this lookup's ID.
        val settingappinfor = m0_2.v(id, view) as ItemSetting?
        if (settingappinfor != null) {
            id = R.id.is_backup
            val settingbackup = m0_2.v(id, view) as ItemSetting?
            if (settingbackup != null) {
                id = R.id.is_design
                val settingdesign = m0_2.v(id, view) as ItemSetting?
                if (settingdesign != null) {
                    id = R.id.is_general_setting
                    val settinggeneralsetting = m0_2.v(id, view) as ItemSetting?
                    if (settinggeneralsetting != null) {
                        id = R.id.is_help_faq
                        val settinghelpfaq = m0_2.v(id, view) as ItemSetting?
                        if (settinghelpfaq != null) {
                            id = R.id.is_memo
                            val settingmemo = m0_2.v(id, view) as ItemSetting?
                            if (settingmemo != null) {
                                id = R.id.is_money_note
                                val settingmoneynote = m0_2.v(id, view) as ItemSetting?
                                if (settingmoneynote != null) {
                                    id = R.id.is_premium
                                    val settingpremium = m0_2.v(id, view) as ItemSetting?
                                    if (settingpremium != null) {
                                        id = R.id.is_qr_code
                                        val settingqrcode = m0_2.v(id, view) as ItemSetting?
                                        if (settingqrcode != null) {
                                            id = R.id.is_scalendar
                                            val settingscalendar = m0_2.v(id, view) as ItemSetting?
                                            if (settingscalendar != null) {
                                                id = R.id.is_simple_todo
                                                val settingsimpletodo = m0_2.v(id, view) as ItemSetting?
                                                if (settingsimpletodo != null) {
                                                    // The root is cast rather than looked up. A root
                                                    // that is not a LinearLayout throws
                                                    // ClassCastException, not the missing-view error
                                                    // below.
                                                    val llcontent = view as LinearLayout
                                                    id = R.id.ll_series_app
                                                    // The lookups below run against the root view that
                                                    // was cast above.
                                                    val llseriesapp = m0_2.v(id, view) as LinearLayout?
                                                    if (llseriesapp != null) {
                                                        id = R.id.ll_setting
                                                        val llsetting = m0_2.v(id, view) as LinearLayout?
                                                        if (llsetting != null) {
                                                            id = R.id.tb_setting
                                                            val tbsetting = m0_2.v(id, view) as ToolbarCustom?
                                                            if (tbsetting != null) {
                                                                id = R.id.tv_series_app
                                                                val tvseriesapp = m0_2.v(id, view) as TextView?
                                                                if (tvseriesapp != null) {
                                                                    id = R.id.tv_version_app
                                                                    val tvVersionApp = m0_2.v(id, view) as TextView?
                                                                    if (tvVersionApp != null) {
                                                                        // The root LinearLayout is passed twice: once as the
                                                                        // binding's root and once as the content layout.
                                                                        return FragmentSettingBinding(
                                                                            llcontent,
                                                                            settingappinfor, settingbackup, settingdesign,
                                                                            settinggeneralsetting, settinghelpfaq,
                                                                            settingmemo, settingmoneynote, settingpremium,
                                                                            settingqrcode, settingscalendar, settingsimpletodo,
                                                                            llcontent, llseriesapp, llsetting,
                                                                            tbsetting, tvseriesapp, tvVersionApp
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the "package:type/entry" form. For example, if is_memo is the
        // first missing view, the message names is_memo, and later views are never checked.
        val resourceName = view.resources.getResourceName(id)
        // Only reached when some lookup returned null, because every successful path returns
        // above.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every bind.
         */
        val BINDER = SettingBinder()
    }
}
