/*
 * Packs many unrelated suspend bodies into one function type: each instance stores a caseId plus
 * up to three captured values, and invoke switches on caseId to run the matching body with the
 * argument it receives. Callers pick the case through the public constructors, which map their
 * arguments onto pendingValue, captured and position. Some cases build further instances of this
 * class, as case 12 does for case 22, and several reach private members by name through
 * ComposeNodeCalls. Every case casts its fields to the types it expects, so a caseId paired with
 * the wrong arguments fails with ClassCastException when invoked.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class, kotlinx.coroutines.InternalCoroutinesApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.background

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase as h0_2
import androidx.room.util.performInTransactionSuspending
import backup.BackupViewModel
import app.calendar.sync.SettingsViewModel as BirthdayEventsViewModel
import callback.CompletionListener
import com.google.android.gms.auth.api.signin.internal.zbn
import androidx.compose.material.ripple.StateLayer as i4_2
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.settings.SessionConfigs
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.moloco.sdk.internal.publisher.m0_2
import app.calendar.input.HiltFragmentBase as BaseListPage
import cs.b1_2
import cs.k1_2
import app.eventstore.EventDataStore as EventDaoImpl
import app.eventstore.EventBatchWriter
import kotlinx.coroutines.flow.internal.ChannelFlow as f_2
import kotlinx.coroutines.flow.internal.ChannelFlowOperator as g_2
import events.EventsViewModel
import app.calendar.eventsheet.MainViewModel as HolidayViewModel
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
// BlockstoreHelper's private suspend getBlockstoreData / storeUserIdIfNeeded (R8: hn.e_2.a / b), called through ComposeNodeCalls.
import app.ui.internal.ComposeNodeCalls
import com.revenuecat.purchases.blockstore.BlockstoreHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.runtime.Recomposer as j1_2
import app.analytics.BackupAction
import model.BackupCase
import model.PreferenceUtils
import model.RestoreCase
import model.SaveState
import org.json.JSONException
import org.json.JSONObject
import dates.DateSelectionUtils as HolidayParser
import pk.a1_2
import pk.o0_2
import pk.q0_2
import app.cache.sync.TaggedHolder as EventRepository
import app.calendar.ui.CalendarViewModel as DateSelectionViewModel
import app.calendar.ui.MonthEventsFragment as PrimaryListPage
import app.calendar.ui.DayDetailFragment as SecondaryListPage
import app.calendar.data.EventEntry
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.platform.MotionDurationScaleImpl as z0_2
import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
// DataStoreImpl's private handleUpdate (R8: t3.y_2.c) takes the actor's update message.
import androidx.datastore.core.Message.Update as k0
import app.cache.sync.AppUtils

// Several suspend blocks share this class; caseId selects the block, the other fields hold its captured values.
class MultiStateContinuation private constructor(
    private val caseId: Int,
    private val pendingValue: Any?,
    private val captured: Any?,
    private val position: Int
) : suspend (Any?) -> Any? {

    /**
     * Fixes caseId 23 and puts the event list in pendingValue and the repository in captured, the
     * reverse of the layout case 22 reads.
     */
    constructor(repository: EventRepository, events: List<*>) : this(23, events, repository, 0)

    /**
     * Leaves pendingValue null and position 0, which fits cases that read only captured, such as 0
     * to 3, 9, 17, 21, 27 and the fallback branch.
     */
    constructor(captured: Any?, caseId: Int) : this(caseId, null, captured, 0)

    /**
     * Used by cases that read both pendingValue and captured; position stays 0, so cases 5 and 6
     * need the four-argument constructor instead.
     */
    constructor(pendingValue: Any?, captured: Any?, caseId: Int) : this(caseId, pendingValue, captured, 0)

    /**
     * Fixes caseId 28: the block goes in pendingValue and the Data in captured, so invoke later
     * passes the data's value to the block.
     */
    constructor(block: suspend (Any?) -> Any?, update: Data<*>) : this(28, block, update, 0)

    /**
     * Stores the page as pendingValue and the item list as captured, carrying position through for
     * cases 5 and 6, which hand it to setEvents.
     */
    constructor(page: BaseListPage, position: Int, items: List<*>, caseId: Int) : this(caseId, page, items, position)

    /**
     * value is read only by cases 0 to 2, 13, 21, 27 and the fallback. Cases ending in Unit return
     * Unit; the rest return their last call's result, such as the transaction result for 7 or the
     * painter state for 17.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? {
        return when (caseId) {
            // Has the captured channel flow emit into the producer scope passed as value.
            0 -> {
                (captured as f_2<Any?>).collectTo(value as kotlinx.coroutines.channels.ProducerScope<Any?>)
                Unit
            }
            // Hands the object passed as value to the captured operator's flowCollect.
            1 -> {
                (captured as g_2<Any?, Any?>).flowCollect(value as cs.m_2)
                Unit
            }
            // Emits value through captured, suspending until that emit returns.
            2 -> {
                (captured as cs.m_2).emit(value)
                Unit
            }
            3 -> {
                val viewModel = captured as HolidayViewModel
                val preferences = viewModel.preferenceStore
                // The connection calls block the thread, so this case has to run off the main
                // thread.
                val connection = URL("https://holidays.example/date.json").openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                // Only a 200 response is read and stored; any other code skips to disconnect,
                // leaving the cached JSON and timestamp unchanged and emitting nothing.
                if (connection.responseCode == 200) {
                    val reader = BufferedReader(InputStreamReader(connection.inputStream))
                    val buffer = StringBuffer()
                    try {
                        // readLine strips line breaks, so the stored JSON is the body's lines
                        // joined with nothing between them.
                        while (true) {
                            val line = reader.readLine() ?: break
                            buffer.append(line)
                        }
                    } finally {
                        // Runs even when a read throws, so the reader and connection are released
                        // before the exception leaves invoke.
                        reader.close()
                        connection.disconnect()
                    }
                    val json = buffer.toString()
                    // The raw JSON and the fetch time go under separate keys; apply writes
                    // asynchronously, so both may still be pending when the parsed result is
                    // emitted.
                    preferences.sharedPreferences.edit().putString("KEY_JSON_JAPAN_HOLIDAY", json).apply()
                    val currentTimeMillis = System.currentTimeMillis()
                    preferences.sharedPreferences.edit().putLong("KEY_LATEST_TIME_GET_JAPAN_HOLIDAY", currentTimeMillis).apply()
                    // Parses the same string just stored and emits the result into counter.
                    viewModel.counter.emit(HolidayParser.parseHolidays(json))
                }
                connection.disconnect()
                Unit
            }
            4 -> {
                (pendingValue as DateSelectionViewModel).selectedTimeFlow.emit(captured as Long)
                Unit
            }
            5 -> {
                (pendingValue as PrimaryListPage).monthAdapter?.setEvents(position, captured as List<EventEntry>)
                Unit
            }
            6 -> {
                (pendingValue as SecondaryListPage).adapter?.setEvents(position, captured as List<EventEntry>)
                Unit
            }
            7 -> {
                val database = pendingValue as h0_2
                // Runs the captured suspend block inside a Room transaction on this database and
                // returns whatever the block returns.
                performInTransactionSuspending(database, captured as suspend () -> Any?)
            }
            8 -> {
                (pendingValue as EventsViewModel).eventsFlow.emit(captured as List<*>)
                Unit
            }
            9 -> {
                val viewModel = captured as EventsViewModel
                val flow = viewModel.loadResultFlow
                val repository = viewModel.repository
                // The body built from the repository runs on Dispatchers.IO, and its result is
                // emitted into loadResultFlow only after it completes.
                val result = withContext(Dispatchers.IO, sl.a_2(repository, null, 1))
                flow.emit(result)
                Unit
            }
            10 -> {
                val helper = pendingValue as BlockstoreHelper
                val data = try {
                    // Calls the helper's private getBlockstoreData by name, passing this
                    // coroutine's continuation so the callee can suspend; the result must be a
                    // Map.
                    suspendCoroutineUninterceptedOrReturn<Any?> { ComposeNodeCalls.invoke(helper, "getBlockstoreData", arrayOf(Continuation::class.java), it) } as Map<*, *>
                } catch (e: Exception) {
                    Log.e(
                        "[Purchases] - ERROR",
                        "Failed to retrieve Block store data. Will not store userId. Error: " + e.message,
                        e
                    )
                    // A read failure is logged and ends the case early, so the store step below
                    // never runs without data.
                    return Unit
                }
                try {
                    // Passes the data read above and the captured string; a failure here is logged
                    // and swallowed, and the case still returns Unit.
                    suspendCoroutineUninterceptedOrReturn<Any?> { ComposeNodeCalls.invoke(helper, "storeUserIdIfNeeded", arrayOf(Map::class.java, String::class.java, Continuation::class.java), data, captured as String, it) }
                } catch (e: Exception) {
                    Log.e("[Purchases] - ERROR", "Failed to store user Id in Block store: " + e.message, e)
                }
                Unit
            }
            11 -> {
                val viewModel = pendingValue as BirthdayEventsViewModel
                // Birthdays are queried, added to the repository, and only then is
                // KEY_IS_ADDED_BIRTHDAY_EVENTS set to true, so a throw from either call leaves the
                // flag unset.
                val birthdays = viewModel.calendarContentResolver.queryBirthdayEvents()
                viewModel.eventRepo.addEvents(birthdays)
                PreferenceUtils.putBoolean(viewModel.settings.sharedPreferences, "KEY_IS_ADDED_BIRTHDAY_EVENTS", true)
                // The listener runs on Dispatchers.Main after every write has finished, so it can
                // touch views.
                withContext(Dispatchers.Main) { (captured as CompletionListener)() }
                Unit
            }
            12 -> {
                val viewModel = pendingValue as BirthdayEventsViewModel
                val repository = viewModel.eventRepo
                val context = captured as Context
                val birthdayEvents = ArrayList<Any?>()
                // Scans every stored event and keeps those AppUtils identifies as birthday events
                // for the captured context.
                for (event in repository.allEvents() as Iterable<*>) {
                    if (AppUtils.isBirthdayEvent(context, event as EventEntity)) {
                        birthdayEvents.add(event)
                    }
                }
                // Hands the collected events to case 22 on Dispatchers.IO and waits for it; the
                // flag is reset to false only after that returns.
                withContext(Dispatchers.IO, MultiStateContinuation(repository, birthdayEvents, 22))
                PreferenceUtils.putBoolean(viewModel.settings.sharedPreferences, "KEY_IS_ADDED_BIRTHDAY_EVENTS", false)
                Unit
            }
            // Collects on the caller's coroutine and returns only if the interactions flow
            // completes; value must be the CoroutineScope that addRipple and updateStateLayer
            // receive.
            13 -> (pendingValue as androidx.compose.foundation.interaction.MutableInteractionSource).interactions.collect { interaction ->
                // Ripple's interaction collector: presses start and end ripples, the rest update the state layer.
                val instance = captured as androidx.compose.material.ripple.RippleIndicationInstance
                // Release and Cancel remove the ripple of the press they refer to, not the
                // interaction itself.
                when (interaction) {
                    is androidx.compose.foundation.interaction.PressInteraction.Press -> instance.addRipple(interaction, value as CoroutineScope)
                    is androidx.compose.foundation.interaction.PressInteraction.Release -> instance.removeRipple(interaction.press)
                    is androidx.compose.foundation.interaction.PressInteraction.Cancel -> instance.removeRipple(interaction.press)
                    else -> instance.updateStateLayer(interaction, value as CoroutineScope)
                }
            }
            14 -> {
                val viewModel = pendingValue as BackupViewModel
                val action = captured as BackupAction
                // Stored first because the branches below read backupExportMode rather than the
                // local action.
                viewModel.backupExportMode = action
                try {
                    // LOGOUT signs out on IO without checking the network; other actions need
                    // connectivity, and without it emitBackupMode is launched instead.
                    if (action == BackupAction.LOGOUT) {
                        viewModel.viewModelScope.launch(Dispatchers.IO) { app.backup.SignOutHandler(viewModel).signOut() }
                    } else if (!viewModel.isNetworkAvailable()) {
                        viewModel.viewModelScope.launch { app.backup.BackupStateCollector(viewModel).emitBackupMode() }
                    } else {
                        // Checks under signInStore's own lock whether zba returns a value; a null
                        // result makes wednesday emit true.
                        val signInStore = zbn.zbc(app.util.Helpers.appContext(viewModel.context))
                        val hasAccount = synchronized(signInStore) { signInStore.zba() != null }
                        if (!hasAccount) {
                            viewModel.wednesday.emit(true)
                        } else {
                            val current = viewModel.backupExportMode
                            // For BACKUP and RESTORE, listDriveFiles picks the case: null or empty
                            // gives CREATE_FIRST or NO_DATA_TO_RESTORE, one or more files gives
                            // OVERWRITE_DATA. Any other action emits nothing here.
                            if (current == BackupAction.BACKUP) {
                                val backups = viewModel.listDriveFiles() as Collection<*>?
                                if (backups != null && !backups.isEmpty()) {
                                    viewModel.saturday.emit(BackupCase.CASE_OVERWRITE_DATA)
                                } else {
                                    viewModel.saturday.emit(BackupCase.CASE_CREATE_FIRST)
                                }
                            } else if (current == BackupAction.RESTORE) {
                                val backups = viewModel.listDriveFiles() as Collection<*>?
                                if (backups != null && !backups.isEmpty()) {
                                    viewModel.tuesday.emit(RestoreCase.CASE_OVERWRITE_DATA)
                                } else {
                                    viewModel.tuesday.emit(RestoreCase.CASE_NO_DATA_TO_RESTORE)
                                }
                            }
                        }
                    }
                } catch (e: UserRecoverableAuthIOException) {
                    viewModel.wednesday.emit(true)
                } catch (e: Exception) {
                    viewModel.viewModelScope.launch { app.backup.BackupStateCollector(viewModel).emitBackupMode() }
                }
                Unit
            }
            15 -> {
                val uri = captured as Uri
                val viewModel = pendingValue as BackupViewModel
                val saveState = viewModel.saveState
                // Waiting is emitted before opening the stream and HasSavedPath at the end even
                // when openOutputStream returns null, unless an exception escapes first.
                saveState.emit(SaveState.Waiting)
                val stream = viewModel.context.contentResolver.openOutputStream(uri)
                if (stream != null) {
                    // Falls back to the empty string when the URI has no path.
                    viewModel.savedPath = uri.path ?: ""
                    try {
                        // The backup JSON is encoded as UTF-8 and written in one call; the finally
                        // closes the stream even if building or writing throws.
                        val bytes = viewModel.buildBackupJson(viewModel.backupData).toByteArray(Charsets.UTF_8)
                        stream.write(bytes)
                    } finally {
                        stream.close()
                    }
                }
                saveState.emit(SaveState.HasSavedPath)
                Unit
            }
            16 -> {
                // Reads the state layer's private animatedAlpha field by name and animates it to 0
                // with the captured spec, suspending until the animation ends or is cancelled.
                val animatable = ComposeNodeCalls.getField(pendingValue as i4_2, "animatedAlpha") as androidx.compose.animation.core.Animatable<Float, *>
                animatable.animateTo(0.0f, captured as androidx.compose.animation.core.AnimationSpec<Float>)
                Unit
            }
            17 -> {
                val painter = captured as coil.compose.AsyncImagePainter
                val imageLoader = painter.imageLoader
                val request = painter.request
                val builder = request.newBuilder()
                // Sets a target constructed by name from the painter, then clears the builder's
                // resolved lifecycle, size resolver and scale so build resolves them again.
                builder.target(ComposeNodeCalls.construct("coil.compose.AsyncImagePainter\$updateRequest\$\$inlined\$target\$default\$1", arrayOf(coil.compose.AsyncImagePainter::class.java), painter) as coil.target.Target)
                ComposeNodeCalls.setField(builder, "resolvedLifecycle", null)
                ComposeNodeCalls.setField(builder, "resolvedSizeResolver", null)
                ComposeNodeCalls.setField(builder, "resolvedScale", null)
                val defined = request.defined
                // These overrides apply only where request.defined passes the checks below. Otherwise
                // the builder keeps the request's own values.
                if (defined.sizeResolver == null) {
                    // Installs a size resolver constructed from the painter and clears the
                    // resolved fields once more after changing it.
                    builder.size(ComposeNodeCalls.construct("coil.compose.AsyncImagePainter\$updateRequest\$2\$1", arrayOf(coil.compose.AsyncImagePainter::class.java), painter) as coil.size.SizeResolver)
                    ComposeNodeCalls.setField(builder, "resolvedLifecycle", null)
                    ComposeNodeCalls.setField(builder, "resolvedSizeResolver", null)
                    ComposeNodeCalls.setField(builder, "resolvedScale", null)
                }
                if (defined.scale == null) {
                    val scale = painter.contentScale
                    // Example: ContentScale.Fit or Inside map to Scale.FIT; Crop, FillBounds or
                    // any other value maps to Scale.FILL.
                    builder.scale(if (scale == androidx.compose.ui.layout.ContentScale.Fit || scale == androidx.compose.ui.layout.ContentScale.Inside) coil.size.Scale.FIT else coil.size.Scale.FILL)
                }
                // Only a request defined as EXACT keeps its precision; any other defined value, or
                // none, becomes INEXACT.
                if (defined.precision != coil.size.Precision.EXACT) {
                    builder.precision(coil.size.Precision.INEXACT)
                }
                val updatedRequest = builder.build()
                // Running execute inside coroutineScope ties the load to this coroutine, so
                // cancelling the caller cancels the load.
                val result = coroutineScope { imageLoader.execute(updatedRequest) }
                val toPainter = { d: android.graphics.drawable.Drawable -> ComposeNodeCalls.invoke(painter, "toPainter", arrayOf(android.graphics.drawable.Drawable::class.java), d) as androidx.compose.ui.graphics.painter.Painter }
                // Success turns its drawable into a painter by the painter's private toPainter;
                // Error does so only when a drawable exists, else the painter is null. This when
                // is the case's return value.
                when (result) {
                    is coil.request.SuccessResult -> coil.compose.AsyncImagePainter.State.Success(toPainter(result.drawable), result)
                    is coil.request.ErrorResult -> coil.compose.AsyncImagePainter.State.Error(result.drawable?.let { toPainter(it) }, result)
                }
            }
            18 -> {
                val sessions = pendingValue as pk.o_2
                val settings = sessions.b
                val subscribers = qk.c_2.a.b() as Map<*, *>
                // Stops here when no subscriber's a.f() is true; an empty map stops too, since
                // none is true for no elements.
                if (subscribers.values.none { (it as kj.i_2).a.f() }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return Unit
                }
                settings.b()
                // Defaults to enabled; a non-null local value wins, else a non-null remote one.
                // Example: local null and remote false give false; local true and remote false
                // give true.
                var enabled = true
                val localEnabled = settings.a.a()
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled = settings.b.a()
                    if (remoteEnabled != null) {
                        enabled = remoteEnabled
                    }
                }
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    // The listener is added to app.j only when enabled.
                    val app = sessions.a
                    app.a()
                    app.j.add(p6.a_2(11))
                }
                Unit
            }
            19 -> {
                val data = captured as SessionData
                val repository = pendingValue as a1_2
                try {
                    // Only when this update throws does the fallback below run.
                    repository.e.updateData(pk.y0_2(repository, null, 1))
                } catch (e: Exception) {
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + e.message)
                    // When repository.e(data) is true, a new details value is built from
                    // data.sessionDetails, stored in h, launched with the lifecycle handler's
                    // context and reported as FALLBACK with its session ID.
                    if (repository.e(data)) {
                        val details = repository.b.a(data.sessionDetails)
                        val updated = data.copy(details, null)
                        repository.h = updated
                        val lifecycleHandler = repository.c as q0_2
                        CoroutineScope(lifecycleHandler.e).launch(block = o0_2(lifecycleHandler, details, null))
                        a1_2.a(repository, details.sessionId, pk.x0_2.FALLBACK)
                    }
                }
                Unit
            }
            20 -> {
                val client = pendingValue as io.ktor.client.engine.HttpClientEngine
                // Throws ClientEngineClosedException when the engine's context has no Job or that
                // Job is no longer active, so a closed engine never starts a call.
                val job = client.coroutineContext[Job]
                if (job == null || !job.isActive) {
                    throw io.ktor.client.engine.ClientEngineClosedException()
                }
                client.execute(captured as io.ktor.client.request.HttpRequestData)
            }
            21 -> {
                val fetcher = captured as sk.c_2
                val json = value as JSONObject
                Log.d("FirebaseSessions", "Fetched settings: $json")
                var sessionsEnabled: Boolean? = null
                var samplingRate: Double? = null
                var sessionTimeoutSeconds: Int? = null
                var cacheDuration: Int? = null
                // Each key is read only if present, so missing keys stay null; parsing stops at
                // the first JSONException, keeping the values read before it.
                if (json.has("app_quality")) {
                    val appQuality = json.get("app_quality") as JSONObject
                    try {
                        sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                            appQuality.get("sessions_enabled") as Boolean
                        } else {
                            null
                        }
                        samplingRate = if (appQuality.has("sampling_rate")) {
                            // The casts need exact types: sampling_rate must already be a Double
                            // and session_timeout_seconds and cache_duration Ints.
                            appQuality.get("sampling_rate") as Double
                        } else {
                            null
                        }
                        sessionTimeoutSeconds = if (appQuality.has("session_timeout_seconds")) {
                            appQuality.get("session_timeout_seconds") as Int
                        } else {
                            null
                        }
                        if (appQuality.has("cache_duration")) {
                            cacheDuration = appQuality.get("cache_duration") as Int
                        }
                    } catch (e: JSONException) {
                        Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                    }
                }
                val configStore = fetcher.e
                // A missing cache_duration falls back to sk.c_2.g; the time passed along is
                // fetcher.a.a() in seconds.
                val duration = cacheDuration ?: sk.c_2.g
                val seconds = fetcher.a.a().seconds
                val configs = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeoutSeconds, duration, seconds)
                // Hands the assembled configs to fetcher.e's c.
                configStore.c(configs)
                Unit
            }
            22 -> {
                val events = captured as ArrayList<*>
                val repository = pendingValue as EventRepository
                val dao = repository.target as EventDaoImpl
                // Writes the batch in mode 1 on the DAO's database, then cancels the alarm of each
                // event with a non-null id; ids are read after the write.
                m0_2.G(dao.database, false, true, EventBatchWriter(dao, (events as List<EventEntity?>).toTypedArray(), 1))
                val ids = events.map { (it as EventEntity).id }
                for (id in ids) {
                    if (id != null) {
                        repository.getHandlerNotification().cancelAlarm(id)
                    }
                }
                Unit
            }
            23 -> {
                val events = pendingValue as List<*>
                val repository = captured as EventRepository
                val dao = repository.target as EventDaoImpl
                // Mode 2 returns IDs paired by index with the events; each becomes the entity's id
                // and schedules its reminder. Example: IDs 7 and 8 for events a and b set a.id to
                // 7 and b.id to 8; IDs past the list end are skipped by getOrNull.
                val ids = m0_2.G(dao.database, false, true, EventBatchWriter(dao, (events as List<EventEntity?>).toTypedArray(), 2)) as Iterable<*>
                ids.forEachIndexed { index, id ->
                    val newId = (id as Number).toLong()
                    val entity = events.getOrNull(index) as EventEntity?
                    if (entity != null) {
                        entity.id = newId
                        repository.getHandlerNotification().scheduleReminder(entity)
                    }
                }
                Unit
            }
            24 -> {
                val dao = (pendingValue as EventRepository).target as EventDaoImpl
                // Returns what m0_2.G returns for the captured string, called with flags true and
                // false instead of the false and true used by cases 22 and 23.
                m0_2.G(
                    dao.database,
                    true,
                    false,
                    com.moloco.sdk.internal.error.crash.data.network.b_2(captured as String, 3)
                )
            }
            25 -> {
                val recomposer = pendingValue as j1_2
                val view = captured as View
                try {
                    // Suspends until the recomposer finishes; the finally clears the view's
                    // composition context tag even on cancellation, but only while it still points
                    // at this recomposer, leaving a later one alone.
                    recomposer.join()
                } finally {
                    if (view.compositionContext === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                Unit
            }
            // Copies every emitted value into the captured object's scaleFactor and returns only
            // if the flow completes.
            26 -> (pendingValue as k1_2).collect { (captured as z0_2).scaleFactor = it as Float }
            27 -> {
                // Builds the migration initializer from the captured list and runs it with the
                // InitializerApi passed as value.
                androidx.datastore.core.DataMigrationInitializer.getInitializer(captured as List<androidx.datastore.core.DataMigration<Any?>>).invoke(value as androidx.datastore.core.InitializerApi<Any?>)
                Unit
            }
            // Calls the stored block with the Data's current value and returns the block's result.
            28 -> (pendingValue as suspend (Any?) -> Any?).invoke((captured as Data<*>).value)
            else -> {
                // Any caseId above 28 or below 0 lands here: calls DataStoreImpl's private
                // handleUpdate by name with the update message passed as value.
                suspendCoroutineUninterceptedOrReturn<Any?> { ComposeNodeCalls.invoke(captured as DataStoreImpl<*>, "handleUpdate", arrayOf(k0::class.java, Continuation::class.java), value as k0<*>, it) }
                Unit
            }
        }
    }
}
