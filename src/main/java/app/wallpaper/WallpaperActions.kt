/*
 * Runs one of six wallpaper-screen actions on WallPaperFragment, chosen by actionId, as a function
 * that takes one untyped argument and always returns Unit. Case 2 and the else case start the pick
 * and crop launchers. Case 4 shows a cropped image and records it in preferences, case 0 sizes the
 * month rows, and case 3 reloads the current month. The argument's type depends on the case: a row
 * list, a Boolean or a Uri. It is cast without a check, so a wrong type throws ClassCastException.
 */
package app.wallpaper

import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import app.calendar.dispatch.MultiActionSupplier
import app.calendar.data.MonthRowEntry
import app.calendar.util.clearTime
import dates.getMonthPosition
import app.util.setVisible
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.design.wallpaper.WallPaperFragment
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar

/**
 * Each instance fixes one action through actionId, and any id above 4 falls to the crop branch,
 * such as the 5 used by WallpaperPickCallback.
 */
class WallpaperActions(
    private val fragment: WallPaperFragment,
    private val actionId: Int  // Identifies which action this implements
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any = when (actionId) {
        0 -> { // Spread the wallpaper height over the month rows
            val data = p1 as List<MonthRowEntry>
            fragment.calendarAdapter?.updateData(
                data,
                rowHeight = (fragment.wallpaperHeight / data.size).toInt()
            )
            Unit
        }

        1 -> { // Ask before removing the wallpaper
            // The prompt is offered only while ivSelectWallpaper is visible; otherwise this action
            // does nothing.
            if (fragment.binding.ivSelectWallpaper.visibility == View.VISIBLE) {
                d_2.w0(
                    fragment.requireContext(),
                    fragment.getString(R.string.photo_setting_no_background_dialog),
                    fragment.getString(R.string.photo_setting_no_background_reset_button),
                    fragment.getString(R.string.cancel),
                    MultiActionSupplier(12),
                    // Reset runs the remove button's own action.
                    { fragment.binding.btnRemoveWallpaper.performClick() }
                )
            }
            Unit
        }

        2 -> { // Pick an image
            // The MIME filter limits the picker to images, and the chosen Uri goes to the callback
            // registered with pickImageLauncher, not back through this method.
            fragment.pickImageLauncher.launch("image/*")
            Unit
        }

        3 -> { // Reload the current month
            val value = p1 as Boolean
            // A false value skips both the reload and the selection update.
            if (value) {
                val dateNavigate = Calendar.getInstance()
                fragment.wallpaperViewModel.loadMonth(
                    getMonthPosition(dateNavigate),
                    fragment.mainViewModel.allEvents
                )
                // clearTime changes dateNavigate in place, so it runs only after getMonthPosition
                // has already used the same instance; selectedDate then takes its cleared millis.
                fragment.calendarAdapter?.apply {
                    dateNavigate.clearTime()
                    selectedDate = dateNavigate.timeInMillis
                }
            }
            Unit
        }

        4 -> { // Show the cropped image as wallpaper
            val uri = p1 as Uri
            fragment.binding.ivWallpaper.apply {
                // Clearing first makes the ImageView decode again even when the cropped file keeps
                // the same Uri, because setImageURI skips a Uri equal to the current one.
                setImageURI(null)
                setImageURI(uri)
            }
            fragment.calendarAdapter?.hasWallpaper = true
            // WallpaperPickCallback writes false to this same key when a crop returns no image and
            // no wallpaper was set.
            fragment.preferenceStore.sharedPreferences.edit().putBoolean("KEY_IS_SET_WALLPAPER", true).apply()
            fragment.toggleWallpaperViews(false)
            val viewModel = fragment.sharedViewModel
            // Coroutine block run on the view model's scope: the wallpaper state is published again
            viewModel.viewModelScope.launch(
                block = { viewModel.populateWallpaperChanges() }
            )
            fragment.binding.vBgrAlpha.setVisible()
            Unit
        }

        else -> { // Crop the picked image with UCrop
            val imageUri = p1 as Uri
            // Create a destination URI for the cropped image
            val destinationUri = Uri.fromFile(
                File(
                    fragment.requireContext().filesDir,
                    "cropped_image_temp.jpg"
                )
            )
            // Launch UCrop
            val uCropListUri = listOf(imageUri, destinationUri)
            fragment.cropImageLauncher.launch(uCropListUri)
            Unit
        }
    }
}
