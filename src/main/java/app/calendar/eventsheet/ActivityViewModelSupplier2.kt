/*
 * Lazily supplies one of the activity's view-model pieces as a zero-argument function, picked by
 * kind: kinds 0, 3 and 6 give the default factory, 1, 4 and 7 the store, and any other kind the
 * creation extras.
 */
package app.calendar.eventsheet

import com.fenbevik.my.calendar.views.main.MainActivity
import functions.Provider
import kotlin.jvm.internal.Lambda

class ActivityViewModelSupplier2(val activity: MainActivity, val kind: Int) : Lambda<Any?>(0), Provider<Any?> {

    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> this.activity.defaultViewModelProviderFactory
            1 -> this.activity.viewModelStore
            2 -> this.activity.defaultViewModelCreationExtras
            3 -> this.activity.defaultViewModelProviderFactory
            4 -> this.activity.viewModelStore
            5 -> this.activity.defaultViewModelCreationExtras
            6 -> this.activity.defaultViewModelProviderFactory
            7 -> this.activity.viewModelStore
            else -> this.activity.defaultViewModelCreationExtras
        }
    }
}
