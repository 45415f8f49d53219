package launcher

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.platform.app.InstrumentationRegistry
import app.calendar.ui.MonthEventsFragment
import com.fenbevik.my.calendar.views.widgets.month.TextCanvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Starts the app as the launcher does, with Robolectric as the phone: INTERNET granted as at
 * install, the Application from the manifest, then the launcher activity of the manifest. Prints
 * the texts on screen (the activity's, then each dialog's) and saves the activity's window as
 * target/start.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val activity = launch()

        val root = activity.window.decorView
        println("Texts on screen:")
        texts(root).forEach { println("  $it") }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            println("Dialog on top:")
            texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
        println("Drawn texts: " + drawnTexts(root).joinToString(" "))
        saveWindow(root, "target/start.png")
        println("Window saved as target/start.png")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /**
         * Starts the app as the launcher does (INTERNET granted as at install, then the manifest's
         * launcher activity) and runs the main looper for a second, so that the screens' delayed
         * first steps (the tutorial's welcome) run. [started]: an intent that starts it instead (a
         * notification's, another app's).
         */
        fun launch(started: Intent? = null): Activity = launchController(started).get()

        /**
         * As [launch], with the controller that takes the activity to the background and back.
         * [withProviders] also starts androidx.startup's content provider from the manifest, as a
         * phone does and Robolectric does not: it starts the process lifecycle (the app's onStart)
         * and WorkManager. Only on request: what it starts outlives the test in Robolectric's
         * shared sandbox.
         */
        fun launchController(started: Intent? = null, withProviders: Boolean = false): ActivityController<out Activity> {
            val app = application()
            if (withProviders) {
                app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
                    ?.filter { it.name == "androidx.startup.InitializationProvider" }?.forEach {
                    @Suppress("UNCHECKED_CAST")
                    Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
                }
            }
            val intent = started ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("The manifest names no launcher activity")
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
            val controller = Robolectric.buildActivity(activityClass, Intent(intent)).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return controller
        }

        /** The Application, started as at install: INTERNET granted first (RevenueCat checks it). */
        fun application(): android.app.Application {
            InstrumentationRegistry.getInstrumentation().uiAutomation
                .grantRuntimePermission("com.fenbevik.minimal.calendar", Manifest.permission.INTERNET)
            return RuntimeEnvironment.getApplication()
        }

        /** Draws the window that [root] is the top of into the PNG file [path]. */
        fun saveWindow(root: View, path: String) {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(path).apply { parentFile?.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /**
         * Taps [view] as a user does: a scrolling parent first brings it on screen, as a user's
         * swipe would, then it must be shown inside its window with some area, or the test fails,
         * as a user could not reach it. [wait]: real time slept first, since the app's debounced
         * taps count real time since the last accepted one.
         */
        fun tap(view: View, wait: Long = 450, press: (View) -> Unit = { it.performClick() }) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            check(shownInWindow(view)) {
                "View ${view.javaClass.simpleName} " +
                    (if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else "") + " is not shown inside its window"
            }
            Thread.sleep(wait)
            press(view)
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Touches [view] as a finger does at [points] of its own area, 150 ms apart (a day on a month row; two points on one label make a double tap). */
        fun touch(view: View, vararg points: PointF, wait: Long = 450) = tap(view, wait) {
            val down = SystemClock.uptimeMillis()
            points.forEachIndexed { i, point ->
                it.dispatchTouchEvent(MotionEvent.obtain(down + i * 150, down + i * 150, MotionEvent.ACTION_DOWN, point.x, point.y, 0))
                it.dispatchTouchEvent(MotionEvent.obtain(down + i * 150, down + i * 150 + 50, MotionEvent.ACTION_UP, point.x, point.y, 0))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }

        /** Whether [view] and its parents are visible and part of it lies inside its window. */
        fun shownInWindow(view: View): Boolean {
            val rect = Rect()
            return view.isShown && view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0
        }

        /** Every fragment under [manager], the nested ones included. */
        fun fragments(manager: FragmentManager): List<Fragment> =
            manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

        /** The month page among [fragments] that holds [day] in its own month, with [day] picked as a tap on it does. */
        fun pickDay(fragments: List<Fragment>, day: Long): MonthEventsFragment {
            val page = fragments.filterIsInstance<MonthEventsFragment>()
                .first { page -> page.monthAdapter!!.months.any { row -> row.days.any { it.timeInMillis == day && !it.isInOtherMonth } } }
            val index = page.monthAdapter!!.months.indexOfFirst { row -> row.days.any { it.timeInMillis == day } }
            page.onDateSelected(page.monthAdapter!!.months[index].days.first().timeInMillis, day, index)
            return page
        }

        /** Texts that the views on screen draw themselves (the week titles, the month grid's days). */
        fun drawnTexts(view: View): List<String> = when {
            view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect()) -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { drawnTexts(view.getChildAt(it)) }
            view is TextView -> emptyList()
            else -> TextCanvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).also { view.draw(it) }.texts
        }
    }
}
