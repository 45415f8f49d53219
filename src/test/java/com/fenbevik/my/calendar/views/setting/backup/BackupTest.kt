/*
 * Tests backup and restore of events from the settings' backup screens. It covers saving to a
 * picked document, sharing a file and finding it again by the automatic search, refusing a file
 * that is not a backup, and a Google Drive round trip against a local Drive server. Each test
 * first calls startWithEvents, which launches the app, sets the activity and repository fields
 * every helper reads, and inserts two known events. Outcomes are read from the notice dialog the
 * app shows, and stored events are compared as sorted lists of the fields a backup carries.
 * Because the work runs on background dispatchers, waitFor alternates real sleeps with idling the
 * main looper.
 */
package com.fenbevik.my.calendar.views.setting.backup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.cache.sync.TaggedHolder
import app.di.AppComponent
import app.di.BaseApplication
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import drive.LocalDriveServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import signin.PlayServicesSignIn
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackupTest {

    /**
     * Set by startWithEvents; every helper reads these fields, so that call must come first in
     * each test.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var repository: TaggedHolder

    /** Saved on the device as a picked document, then restored from it: the events come back with their colours, rules and reminders. */
    @Test
    fun exportToPickedDocumentThenRestoreFromItBringsTheEventsBack() {
        val events = startWithEvents()
        val backupScreen = openBackupScreen()
        // A real file in the cache directory that stands in for the document the user picks;
        // pickedDocument wires a content Uri to it.
        val picked = File(activity.cacheDir, "picked.json")

        tap(backupScreen.requireView().findViewById(R.id.tv_export_backup_data))
        // The export dialog's second option asks the system to create a document; the first option
        // shares a file instead.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_2))
        val createDocument = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, createDocument.action)
        // Answers the picker with the content Uri, so the app writes the backup into the real file
        // through the shadow resolver.
        shadowOf(activity).receiveResult(createDocument, Activity.RESULT_OK, Intent().setData(pickedDocument(picked)))
        // The notice shows the picked Uri's path, "/document/picked.json", after the label.
        assertEquals("Saved to:\n/document/picked.json", waitForNotice())

        // Empties the store so the restored events must all come from the file.
        runBlocking(Dispatchers.IO) { repository.clearEvents() }
        restoreFromPickedFile(picked)
        assertEquals("Restore completed", waitForNotice())
        // Compared with the snapshot taken before the backup, so colours, rules and reminders must
        // all survive the round trip.
        assertEquals(events, storedEvents())
    }

    /** Sent as a shared file, then found by the automatic search and restored. */
    @Test
    fun sendThenRestoreByAutomaticSearchBringsTheEventsBack() {
        val events = startWithEvents()
        val backupScreen = openBackupScreen()

        tap(backupScreen.requireView().findViewById(R.id.tv_export_backup_data))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_1))
        // The started activity is a chooser; its EXTRA_INTENT holds the send intent, whose
        // EXTRA_STREAM is the shared file's Uri.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val sharedFile = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The file is handed out through the app's FileProvider authority.
        assertEquals("com.fenbevik.minimal.calendar.fileprovider", sharedFile.authority)

        runBlocking(Dispatchers.IO) { repository.clearEvents() }
        tap(backupScreen.requireView().findViewById(R.id.tv_restore_backup_data))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_1))
        // The restore's first option opens the FileExportDialog. Its list must hold exactly the
        // shared file, matched by the Uri's last path segment.
        val search = allFragments().filterIsInstance<app.calendar.dialog.FileExportDialog>().single()
        assertEquals(listOf(sharedFile.lastPathSegment), search.fileExportAdapter.mFiles.map { it.name })
        // Selects the first row, then confirms with OK to start the restore from it.
        tap(search.binding.rvFileExport.findViewHolderForAdapterPosition(0)!!.itemView)
        tap(search.requireView().findViewById(R.id.tv_ok))
        assertEquals("Restore completed", waitForNotice())
        assertEquals(events, storedEvents())
    }

    /** A picked file that is not a backup is refused, and the events stay as they were. */
    @Test
    fun fileThatIsNotABackupIsRefusedAndTheEventsStay() {
        val events = startWithEvents()
        openBackupScreen()
        // Plain text that cannot parse as a backup.
        val notABackup = File(activity.cacheDir, "notes.txt").apply { writeText("Shopping: milk, bread\n") }

        restoreFromPickedFile(notABackup)

        // The failure notice must appear, and the check below shows the events were left
        // untouched.
        assertEquals("Restore failed", waitForNotice())
        assertEquals(events, storedEvents())
    }

    /** Backed up to Drive after signing in, the events deleted, the newest backup restored; then signed out. */
    @Test
    fun driveBackupThenRestoreBringsTheEventsBackAndSignOutForgetsTheAccount(): Unit = LocalDriveServer().use { drive ->
        System.setProperty("drive.rootUrl", drive.rootUrl)
        // The Drive test needs the same two events, inserted after the local server is running.
        val events = startWithEvents()
        val backup = openBackup()
        // The Drive options dialog belongs to the backup page. It is captured once and reused for
        // the backup, the restore and the sign-out taps.
        val driveDialog = backup.dialog!!

        tap(backup.requireView().findViewById(R.id.is_backup_google_drive))

        tap(driveDialog.findViewById(R.id.is_backup_google_drive))
        // waitFor returns the sign-in request once the app has started it for a result.
        val signIn = waitFor { shadowOf(activity).nextStartedActivityForResult }.intent
        // The request is answered with a result that PlayServicesSignIn builds for a test account,
        // standing in for the user signing in.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, PlayServicesSignIn.signIn(activity, "user@example.com"))
        confirm("Create a backup on Google Drive?")
        assertEquals("Backup completed", waitForNotice())
        // Exactly one backup file must now exist on the local server.
        assertEquals(1, drive.fileNames.size)

        runBlocking(Dispatchers.IO) { repository.clearEvents() }
        tap(backup.requireView().findViewById(R.id.is_backup_google_drive))
        tap(driveDialog.findViewById(R.id.is_restore_google_drive))
        confirm("Restore events from the backup? Current events will be replaced.")
        // The Drive restore's notice reads "Completed", unlike the local restore's "Restore
        // completed".
        assertEquals("Completed", waitForNotice())
        assertEquals(events, storedEvents())

        tap(backup.requireView().findViewById(R.id.is_backup_google_drive))
        tap(driveDialog.findViewById(R.id.is_logout))
        // waitFor treats false as no value yet, so it keeps polling until no account is signed in,
        // then returns true.
        assertTrue(waitFor { GoogleSignIn.getLastSignedInAccount(activity) == null })
        // Waits until the logout row is hidden and returns that view, whose visibility is then
        // asserted.
        assertEquals(View.GONE, waitFor { driveDialog.findViewById<View>(R.id.is_logout)!!.takeIf { it.visibility == View.GONE } }.visibility)
        // Removes the property set at the start to the local server's rootUrl.
        System.clearProperty("drive.rootUrl")
    }

    /**
     * Launches the app, sets the shared fields, inserts the two events and returns their snapshot
     * for later comparison.
     */
    private fun startWithEvents(): List<List<Any?>> {
        activity = AppLauncher.launch() as FragmentActivity
        repository = ((activity.application as BaseApplication).componentProvider.getComponent() as AppComponent).createEventRepository()
        // The 12th of the current month at 09:00 local time; seconds and milliseconds keep their
        // current values, which the snapshot includes.
        val day = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 12); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 0) }.timeInMillis
        runBlocking(Dispatchers.IO) {
            // Dentist runs 09:00 to 10:00 with the reminder list "[900]".
            repository.insertEvent(EventEntity(title = "Dentist", color = 3, startTime = day, endTime = day + 3_600_000L, alert = "[900]"))
            // Swim starts 86,400,000 ms (one day) later and ends 90,000,000 ms after the base
            // time, that is 10:00 the next day, repeating weekly.
            repository.insertEvent(EventEntity(title = "Swim", color = 5, startTime = day + 86_400_000L, endTime = day + 90_000_000L, rRuleRepeat = "FREQ=WEEKLY"))
        }
        return storedEvents()
    }

    /** The stored events' fields that a backup carries (no reminder is stored as null or as "[]"). */
    private fun storedEvents(): List<List<Any?>> = runBlocking(Dispatchers.IO) {
        // Ids are left out because a restore may assign new ones. A "[]" reminder becomes null, so
        // a stored empty list and a missing reminder compare equal.
        repository.getAllEvents().map { listOf(it.title, it.color, it.startTime, it.endTime, it.rRuleRepeat, it.alert?.takeIf { alert -> alert != "[]" }) }
            .sortedBy { it[0] as String }
    }

    /** From the month screen: the settings icon, the backup row, then the backup screen's local backup row. */
    private fun openBackupScreen(): BackupRestoreFragment {
        // The backup page's local backup row shares the id is_backup with the settings row that
        // opened that page.
        tap(openBackup().requireView().findViewById(R.id.is_backup))
        return allFragments().filterIsInstance<BackupRestoreFragment>().single()
    }

    private fun openBackup(): BackupFragment {
        tap(activity.findViewById(R.id.icon_right))
        // The settings page is matched by its simple class name.
        val settings = allFragments().first { it.javaClass.simpleName == "SettingFragment" }
        tap(settings.requireView().findViewById(R.id.is_backup))
        return allFragments().filterIsInstance<BackupFragment>().single()
    }

    /**
     * Uses the restore dialog's second option, which must ask the system for content through
     * ACTION_GET_CONTENT.
     */
    private fun restoreFromPickedFile(file: File) {
        val backupScreen = allFragments().filterIsInstance<BackupRestoreFragment>().single()
        tap(backupScreen.requireView().findViewById(R.id.tv_restore_backup_data))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_2))
        val getContent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.action)
        shadowOf(activity).receiveResult(getContent, Activity.RESULT_OK, Intent().setData(pickedDocument(file)))
    }

    /** [file] as the document a picker hands back, through Robolectric's content resolver. */
    private fun pickedDocument(file: File): Uri {
        // A documents-style content Uri ending in the file name; the notice text above shows its
        // path.
        val uri = Uri.parse("content://com.android.providers.downloads.documents/document/${file.name}")
        // Robolectric's content resolver serves these suppliers for the Uri, so the app's reads
        // and writes reach the real file.
        shadowOf(activity.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        return uri
    }

    private fun confirm(question: String) {
        // Waits for a showing AlertDialog whose view tree holds the question anywhere as text,
        // then presses its positive button.
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && question in texts(it.window!!.decorView) } }
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** The notice's message, read and closed with its OK. */
    private fun waitForNotice(): String {
        // A notice is told apart from a confirmation by its negative button being absent or not
        // visible.
        val notice = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility != View.VISIBLE } }
        // The !! fails the test if the notice has no standard message view.
        val message = messageOf(notice)!!
        tap(notice.getButton(DialogInterface.BUTTON_POSITIVE))
        return message
    }

    private fun messageOf(dialog: Dialog): String? = dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Collects the text of every TextView under the view, depth first; views that are neither a
     * TextView nor a group add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Half a second of looper time per idle, enough for one tap's follow-up work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Taps where it is shown; the app takes one tap per 400 ms (of the wall clock) across its views. */
    private fun tap(view: View?) {
        // 410 ms of real time exceeds the 400 ms the app requires between accepted taps.
        AppLauncher.tap(view!!, 410)
        idle()
    }

    /** The work runs on the IO and Default dispatchers and answers on the main thread: both are let run until [value] gives one. */
    private fun <T> waitFor(value: () -> T?): T {
        // Up to 200 rounds of 50 ms sleep plus 500 ms of looper time. A value counts only when it
        // is non-null and not false.
        repeat(200) {
            value()?.takeIf { it != false }?.let { return it }
            Thread.sleep(50)
            idle()
        }
        // The last attempt returns whatever comes, failing only when it is null.
        return value() ?: error("Nothing came")
    }

    private fun allFragments(): List<Fragment> {
        // Flattens the fragment tree in pre-order, each parent listed before its children, so
        // nested pages are found by type.
        fun below(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + below(it.childFragmentManager.fragments) }
        return below(activity.supportFragmentManager.fragments)
    }
}
