/*
 * Runs one of 30 zero-argument actions picked by an integer mode. The constructor stores a target
 * value and the mode, and invoke casts the value to the type that mode expects before calling into
 * it. Modes 0–11, 27 and 28 return their callee's result, and 21 returns a FirebaseAnalytics
 * instance. Mode 23 builds and returns an SQLiteOpenHelper with the reflective getters and
 * factories at the end of the file, which read fields of a SupportSQLiteOpenHelper value and
 * construct framework helper classes by name. Every other mode runs side effects and returns Unit.
 */
package app.calendar.dispatch

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.inmobi.media.Fa
import com.inmobi.media.J3
import com.inmobi.media.N0
import com.inmobi.media.Ol
import com.inmobi.media.V2
import com.inmobi.media.bc_2
import com.inmobi.media.fe_2
import com.inmobi.media.gq_2
import com.inmobi.media.ib_2
import com.inmobi.media.kp_2
import com.inmobi.media.s3
import com.inmobi.media.t2_2
import com.inmobi.media.w6
import com.inmobi.media.wi_2
import com.inmobi.media.xi_2
import com.fenbevik.my.calendar.views.input.repeat.DayMonthEndEtcFragment
import com.fenbevik.my.calendar.views.input.repeat.RepeatByDateFragment
import com.fenbevik.my.calendar.views.input.repeat.RepeatDayOfWeekFragment
import com.fenbevik.my.calendar.views.input.repeat.RepeatEndsFragment
import com.fenbevik.my.calendar.views.input.repeat.RepeatFragment
import com.fenbevik.my.calendar.views.input.repeat.RepeatRepeatFragment
import com.fenbevik.my.calendar.views.setting.SettingFragment
import com.fenbevik.my.calendar.views.setting.general.DayOffFragment
import com.fenbevik.my.calendar.views.setting.general.TimeIntervalFragment
import com.fenbevik.my.calendar.views.setting.general.appinfor.AnalyticFragment
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import hp.j_2 as ComponentContextWrapper
import app.calendar.ui.DayDetailFragment
import app.calendar.ui.MonthEventsFragment
import billing.BillingUtils as AdRequestHelper
import calendar.settings.SettingsStore
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KType
import androidx.sqlite.db.SupportSQLiteOpenHelper as DatabaseConfig
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.ui.internal.ComposeNodeCalls
import navigation.FragmentNavigator
import app.cache.sync.AppUtils
import descriptor.ContextualDescriptorSerializer
import kotlinx.serialization.descriptors.PolymorphicKind as SerialKinds
import kotlinx.serialization.PolymorphicSerializer as ContextHolder
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import java.util.ArrayList

/**
 * value must have the type that mode casts to. A mismatch throws ClassCastException when invoke
 * runs, not when the instance is built.
 */
class FragmentActionDispatcher(val value: Any?, val mode: Int) : () -> Any? {
  /**
   * The when is evaluated again on every call, so one instance repeats its action each time it is
   * invoked.
   */
  override fun invoke(): Any? = when (mode) {
    0 -> J3.b(value as s3)
    1 -> N0.a(value as N0)
    2 -> Ol.a(value as Fa)
    3 -> V2.a(value as V2)
    4 -> bc_2.a(value as bc_2)
    5 -> fe_2.a(value as fe_2)
    6 -> gq_2.a(value as gq_2)
    7 -> ib_2.d(value as ib_2)
    8 -> kp_2.a(value as kp_2)
    9 -> t2_2.e(value as t2_2)
    10 -> w6.a(value as w6)
    11 -> xi_2.b(value as wi_2)
    12 -> {
      // Modes 12–17 differ only in the fragment type the cast checks. Each hands its fragment to
      // FragmentNavigator.navigateBack and yields Unit, not the callee's result.
      FragmentNavigator.navigateBack(value as DayMonthEndEtcFragment)
      Unit
    }
    13 -> {
      FragmentNavigator.navigateBack(value as RepeatByDateFragment)
      Unit
    }
    14 -> {
      FragmentNavigator.navigateBack(value as RepeatDayOfWeekFragment)
      Unit
    }
    15 -> {
      FragmentNavigator.navigateBack(value as RepeatEndsFragment)
      Unit
    }
    16 -> {
      FragmentNavigator.navigateBack(value as RepeatFragment)
      Unit
    }
    17 -> {
      FragmentNavigator.navigateBack(value as RepeatRepeatFragment)
      Unit
    }
    18 -> {
      // The bottom-sheet adapter is attached first, and then the saved state is restored into the
      // main list.
      val fragment = value as MonthEventsFragment
      (fragment.binding.inputBinding.logoutItem as RecyclerView).adapter = fragment.adapterBottomSheet
      // The safe call skips the restore when the list has no layout manager, and the saved state
      // goes unused for that call.
      fragment.binding.recyclerView.layoutManager?.onRestoreInstanceState(fragment.savedLayoutState)
      Unit
    }
    19 -> {
      val fragment = value as DayDetailFragment
      (fragment.binding.headerBinding.logoutItem as RecyclerView).adapter = fragment.adapterBottomSheet
      // This matches mode 18 but reads DayDetailFragment's eventList and layoutState.
      fragment.binding.eventList.layoutManager?.onRestoreInstanceState(fragment.layoutState)
      Unit
    }
    20 -> {
      // The event is logged through logEventOnce. After that, a removed-ads state of 1 is moved to
      // 2, and any other stored value is left as it is, so running this again does not rewrite it.
      val requestHelper = value as AdRequestHelper
      val settingsStore = requestHelper.settingsStore as SettingsStore
      (requestHelper.analytics as AnalyticsTracker).logEventOnce(AnalyticsEvent.EVENT_2, true)
      if (settingsStore.getRemovedAdsState() == 1) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        settingsStore.sharedPreferences.edit().putInt("KEY_REMOVED_ADS_STATE", 2).apply()
      }
      Unit
    }
    // getInstance returns the process-wide FirebaseAnalytics instance for the tracker's context.
    21 -> FirebaseAnalytics.getInstance((value as AnalyticsTracker).context)
    22 -> {
      FragmentNavigator.navigateBack(value as SettingFragment)
      Unit
    }
    23 -> {
      val config = value as DatabaseConfig
      // A null name gives SQLiteOpenHelper an in-memory database, so a null name never reaches the
      // no-backup branch.
      val name = config.name
      val helper: SQLiteOpenHelper
      // With a name and the no-backup option the database file lives in the no-backup directory
      if (name != null && config.useNoBackupDirectory) {
        // For example, name "events.db" resolves to noBackupFilesDir/events.db. Its absolute path
        // is passed, and SQLiteOpenHelper accepts that in place of a bare name.
        val file = File(config.context.noBackupFilesDir, name)
        helper = DatabaseHelper(config.context, file.absolutePath, DatabaseRefHolder(1), config.callback, config.allowDataLossOnRecovery)
      } else {
        // Here the bare name, or null, is passed, so a named file resolves in the default database
        // directory.
        helper = DatabaseHelper(config.context, config.name, DatabaseRefHolder(1), config.callback, config.allowDataLossOnRecovery)
      }
      // The write-ahead-logging setting is applied to the new helper before invoke returns it, so
      // the caller receives a helper that already carries this setting.
      helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
      helper
    }
    24 -> {
      (value as DayOffFragment).popSheet()
      Unit
    }
    25 -> {
      AppUtils.openAppSettings(value as ComponentContextWrapper)
      Unit
    }
    26 -> {
      (value as TimeIntervalFragment).popSheet()
      Unit
    }
    27 -> {
      val holder = value as ContextHolder<*>
      // The result of d_2.R is built from the serial name kotlinx.serialization.Polymorphic, the
      // OPEN kind, an empty descriptor array and a MultiActionFunction over the holder with mode
      // 16. It is then paired with holder.baseClass.
      val descriptor = d_2.R("kotlinx.serialization.Polymorphic", SerialKinds.OPEN, arrayOf<SerialDescriptor>(), MultiActionFunction(holder, 16))
      ContextualDescriptorSerializer(descriptor, holder.baseClass)
    }
    // Only the first element is read, so an empty list throws IndexOutOfBoundsException.
    // classifier is null for types not denotable in Kotlin, such as intersection types.
    28 -> ((value as ArrayList<KType>)[0]).classifier
    else -> {
      // Any mode not matched above, negatives and values over 28 included, lands here and needs an
      // AnalyticFragment.
      FragmentNavigator.navigateBack(value as AnalyticFragment)
      Unit
    }
  }
}

// Case 23 is FrameworkSQLiteOpenHelper's lazy delegate, merged here by R8 (value is that helper):
// its private fields and its internal OpenHelper/DBRefHolder are reached through ComposeNodeCalls' reflection.
private val DatabaseConfig.name get() = ComposeNodeCalls.getField(this, "name") as String?
private val DatabaseConfig.context get() = ComposeNodeCalls.getField(this, "context") as Context
/**
 * Like name and context, each getter reads the field of the same name through
 * ComposeNodeCalls.getField on every access. Unlike name, these casts are non-null, so a null
 * field value throws.
 */
private val DatabaseConfig.callback get() = ComposeNodeCalls.getField(this, "callback") as SupportSQLiteOpenHelper.Callback
private val DatabaseConfig.useNoBackupDirectory get() = ComposeNodeCalls.getField(this, "useNoBackupDirectory") as Boolean
private val DatabaseConfig.allowDataLossOnRecovery get() = ComposeNodeCalls.getField(this, "allowDataLossOnRecovery") as Boolean
private val DatabaseConfig.writeAheadLoggingEnabled get() = ComposeNodeCalls.getField(this, "writeAheadLoggingEnabled") as Boolean
/**
 * Nested classes below are named FRAMEWORK plus "$" plus the nested name, the JVM binary form.
 */
private const val FRAMEWORK = "androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper"

/** A DBRefHolder with no database yet (the kind is R8's merge index). */
private fun DatabaseRefHolder(kind: Int): Any = ComposeNodeCalls.construct(
    "$FRAMEWORK\$DBRefHolder", arrayOf(Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteDatabase")), null
)

/**
 * The constructor is matched by exact parameter types, so allowDataLoss is declared as primitive
 * boolean. The boxed Boolean class would not match. The result is cast to SQLiteOpenHelper.
 */
private fun DatabaseHelper(context: Context, name: String?, dbRef: Any, callback: SupportSQLiteOpenHelper.Callback, allowDataLoss: Boolean) =
    ComposeNodeCalls.construct(
        "$FRAMEWORK\$OpenHelper",
        arrayOf(Context::class.java, String::class.java, Class.forName("$FRAMEWORK\$DBRefHolder"), SupportSQLiteOpenHelper.Callback::class.java, Boolean::class.javaPrimitiveType!!),
        context, name, dbRef, callback, allowDataLoss
    ) as SQLiteOpenHelper
