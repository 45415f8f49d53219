package inputevent

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import calendar.settings.SettingsStore
import com.fenbevik.my.calendar.arch.model.TitleHistory

/** Activity-wide owner of the title history list: a long press in the editor deletes an entry. */
class ListLockOwner(application: Application) : AndroidViewModel(application) {
    private val store = SettingsStore(application)

    fun delete(item: TitleHistory) {
        val histories = store.getTitleHistories()
        histories.removeAll { it.title == item.title }
        store.setTitleHistories(histories)
    }
}
