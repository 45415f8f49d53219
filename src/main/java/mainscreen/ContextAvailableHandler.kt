package mainscreen

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.calendar.base.BaseActivity

/** Hilt's generated-activity hook: once the activity has a context, its @Inject fields are filled. */
class ContextAvailableHandler(private val activity: BaseActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.inject()
    }
}
