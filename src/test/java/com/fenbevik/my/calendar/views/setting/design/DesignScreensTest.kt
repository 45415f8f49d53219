/*
 * Drives the app under Robolectric from launch into Settings → Design and checks what the theme
 * and wallpaper choices leave behind: stored preference values, the month screen's button tint, a
 * paywall fragment in the sheet and the wallpaper image view. Every test starts with
 * openDesignRow, which sets the shared activity field that find, prefs and the pick helpers read,
 * so it must run first. Each tap idles the main looper so posted work and fragment transactions
 * finish before the next lookup. The wallpaper tests answer the app's started activities by hand:
 * the gallery pick gets a content URI that PickedImageProvider serves from a PNG in the cache dir,
 * and the crop result is taken from a real UCropActivity built from the crop intent.
 */
package com.fenbevik.my.calendar.views.setting.design

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import java.io.File
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.subscription.PaywallFragment
import com.fenbevik.minimal.calendar.R
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Settings → Design → theme list and wallpaper, tapped from the app's start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DesignScreensTest {
    /**
     * Assigned only in openDesignRow; find, prefs and the tap helpers read it, so calling them
     * before a row is opened throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity

    /**
     * Runs main-looper tasks due within one second of simulated time; this does not move the wall
     * clock that the app's tap debounce reads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The view with [id] in the top dialog that has it (the sheet), else in the activity. */
    private fun find(id: Int): View =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
            .firstNotNullOfOrNull { it.window!!.decorView.findViewById<View>(id) }
            ?: activity.findViewById(id) ?: error("no view " + activity.resources.getResourceName(id))

    /** Taps like a user, where it is shown: the app drops a tap within 400 ms (wall clock) of the one before. */
    private fun tap(view: View) { AppLauncher.tap(view); idle() }

    /**
     * The id is resolved at call time, so a view inside the shown sheet wins over one with the
     * same id in the activity.
     */
    private fun tap(id: Int) = tap(find(id))

    /** Starts the app, closes the first-run text-size tutorial, opens Settings → Design → [row]. */
    private fun openDesignRow(row: Int, premiumState: Int? = null) {
        // A new launch per call gives each test its own activity, and every later helper uses this
        // one.
        activity = AppLauncher.launch() as FragmentActivity
        // Written after launch because prefs needs the activity; commit writes synchronously, so
        // the value is on file before the design pages read it. A null state writes nothing.
        premiumState?.let { prefs.edit().putInt("KEY_PREMIUM_STATE", it).commit() }
        // Closes every dialog still showing, so find starts searching from the sheet opened below
        // rather than from a leftover dialog.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        idle()
        // The order is required: icon_right opens the settings sheet, is_design opens the design
        // page, and only then does the row id exist to be tapped.
        tap(R.id.icon_right)
        tap(R.id.is_design)
        tap(row)
    }

    /**
     * position is an adapter position in rvTheme; findViewHolderForAdapterPosition returns null
     * for a row that is not laid out, which fails at the !! here. cv_complete then confirms the
     * choice.
     */
    private fun pickTheme(position: Int) {
        tap((find(R.id.rvTheme) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView)
        tap(R.id.cv_complete)
    }

    /**
     * The default preferences file (package name plus "_preferences"), where the tests read the
     * theme index, premium state and wallpaper flag.
     */
    private val prefs get() = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)

    @Test
    fun savedThemeRestylesTheMonthScreen() {
        openDesignRow(R.id.is_setting_theme)
        pickTheme(2)

        // The default 0 means an unwritten key also reads as theme 0, so only a saved 2 passes.
        assertEquals(2, prefs.getInt("KEY_INDEX_THEME", 0))
        // The month buttons take the green theme's floating-button colour.
        assertEquals(0xFF4CAF50.toInt(), activity.findViewById<View>(R.id.btn_today)!!.backgroundTintList!!.defaultColor)
    }

    @Test
    fun premiumThemeOpensThePaywallForAnUnpaidUser() {
        openDesignRow(R.id.is_setting_theme)
        pickTheme(5)

        // For an unpaid user the index stays at the default 0: picking theme 5 saved nothing.
        assertEquals(0, prefs.getInt("KEY_INDEX_THEME", 0))
        // The paywall is searched three levels deep: the activity's first fragment, the last of
        // its children (the sheet), then the sheet's own children.
        val sheet = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments.last()
        assertNotNull(sheet.childFragmentManager.fragments.lastOrNull { it is PaywallFragment })
    }

    /** A premium user (the state RevenueCat's entitlement stores) saves a premium theme. */
    @Test
    fun premiumThemeSavesForAPremiumUser() {
        // The premium state is written right after launch, before the design page opens and reads
        // it.
        openDesignRow(R.id.is_setting_theme, premiumState = 0)
        pickTheme(5)

        assertEquals(5, prefs.getInt("KEY_INDEX_THEME", 0))
        val sheet = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments.last()
        assertNull(sheet.childFragmentManager.fragments.lastOrNull { it is PaywallFragment })
    }

    /** Taps "select wallpaper" and answers the picker with a red image that the test's provider serves. */
    private fun pickRedImage() {
        // This tap must come first: it makes the activity start the pick that is read and checked
        // below.
        tap(R.id.cl_select_wallpaper)
        // PNG is lossless, so the 400×300 all-red bitmap decodes back to pure Color.RED at any
        // pixel.
        File(activity.cacheDir, "picked.png").outputStream().use {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Registers the provider under the authority "picked.images", the one in the URI handed
        // back below, so the app's content resolver reaches openFile.
        Robolectric.setupContentProvider(PickedImageProvider::class.java, "picked.images")
        // nextStartedActivityForResult removes the oldest recorded start; the assertion confirms
        // it is the content picker.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked.images/1")))
        idle()
    }

    @Test
    fun pickedImageShowsBehindTheMonthGrid() {
        openDesignRow(R.id.is_setting_background)
        pickRedImage()
        // The crop screen (uCrop's stand-in) hands the image back uncropped.
        val crop = shadowOf(activity).nextStartedActivityForResult
        // The crop intent is run in a real UCropActivity that is only created; its result code and
        // intent are then fed back to the design activity as the crop screen's answer.
        val cropScreen = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)
        idle()

        // The flag is read from the same preferences file the app writes its settings to.
        assertTrue(prefs.getBoolean("KEY_IS_SET_WALLPAPER", false))
        val wallpaper = (activity.findViewById<ImageView>(R.id.iv_background)!!.drawable as BitmapDrawable).bitmap
        // width / 2 and height / 2 pick the centre of whatever bitmap the drawable holds, so
        // scaling of the 400×300 source does not matter.
        assertEquals(Color.RED, wallpaper.getPixel(wallpaper.width / 2, wallpaper.height / 2))
    }

    @Test
    fun cancelledPickOrCropSetsNoWallpaper() {
        openDesignRow(R.id.is_setting_background)
        tap(R.id.cl_select_wallpaper)
        val pick = shadowOf(activity).nextStartedActivityForResult
        // A cancelled pick returns RESULT_CANCELED with no data intent.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        idle()
        // No image: no crop screen is started.
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // A crop screen left without a result leaves no wallpaper either.
        pickRedImage()
        // After a successful pick, the next started activity is the crop screen; cancelling it
        // must leave both the flag and the image view unset.
        val crop = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertFalse(prefs.getBoolean("KEY_IS_SET_WALLPAPER", false))
        // A null drawable shows no wallpaper was ever set on the view.
        assertNull(activity.findViewById<ImageView>(R.id.iv_background)!!.drawable)
    }

    /** The picked image as a gallery app serves it. */
    class PickedImageProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        /**
         * context is attached by setupContentProvider before any call; the cache file is opened
         * read-only whatever uri and mode are passed.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "picked.png"), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
