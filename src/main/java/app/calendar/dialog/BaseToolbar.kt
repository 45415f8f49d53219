package app.calendar.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.AppComponent
import calendar.settings.SettingsStore

/**
 * The Hilt base (Hilt_ItemSetting, Hilt_ToolbarCustom) of the two custom setting views (kind 0 is
 * ItemSetting, 1 ToolbarCustom): a ConstraintLayout that, when made outside the layout editor,
 * injects the view's pref with the application's SettingsStore. Both views declare
 * `lateinit var pref: SettingsStore`; its setter is called by name so this base does not name the
 * views themselves.
 */
abstract class BaseToolbar(context: Context, attrs: AttributeSet?, val kind: Int) : ConstraintLayout(context, attrs) {
    init {
        val component = (context.applicationContext as? markers.ComponentHost)?.getComponent() as? AppComponent
        if (!isInEditMode && component != null) {
            javaClass.getMethod("setPref", SettingsStore::class.java).invoke(this, component.sharePreferenceStore())
        }
    }
}
