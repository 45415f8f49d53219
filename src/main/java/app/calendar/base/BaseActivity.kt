package app.calendar.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di.AppComponent
import app.di.BaseApplication
import billing.BillingUtils
import calendar.settings.SettingsStore
import javax.inject.Inject

/**
 * Base of the app's activities (the callers' mainscreen./base./app.base./activity.BaseActivity).
 * Before onCreate it fills the @Inject fields of the subclass from the application's
 * AppComponent, as Hilt's generated activity would.
 */
open class BaseActivity(layoutId: Int = 0) : AppCompatActivity(layoutId), dagger.hilt.internal.GeneratedComponentManager<Any> {
    private val component get() = (application as BaseApplication).component as AppComponent

    /** Hilt's activity component, which builds each fragment's component. */
    private val activityComponent by lazy { app.di.FlagsModule(component, app.di.SubComponent(component)) }

    override fun generatedComponent(): Any = activityComponent

    /** Hilt's view-model factory: the app's view models are built by the activity component. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    fun getSharePreferenceStore(): SettingsStore = component.createPrefsStore()
    fun settingsStore(): SettingsStore = getSharePreferenceStore()
    fun preferences(): SettingsStore = getSharePreferenceStore()
    val preferenceStore: SettingsStore get() = getSharePreferenceStore()

    /** Set once the @Inject fields are filled (Hilt's generated activities keep the same flag). */
    var injected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
    }

    fun inject() {
        if (injected) return
        injected = true
        var type: Class<*>? = javaClass
        while (type != null && type != BaseActivity::class.java) {
            for (field in type.declaredFields) {
                if (!field.isAnnotationPresent(Inject::class.java)) continue
                val value: Any = when (field.type) {
                    SettingsStore::class.java -> getSharePreferenceStore()
                    BillingUtils::class.java -> BillingUtils(this, getSharePreferenceStore())
                    app.analytics.AnalyticsTracker::class.java -> component.createPreferencesRepository()
                    else -> continue
                }
                field.isAccessible = true
                field.set(this, value)
            }
            type = type.superclass
        }
    }
}
