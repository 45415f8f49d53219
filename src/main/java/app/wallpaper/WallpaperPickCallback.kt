/*
 * Handles activity results for the wallpaper screen. With actionId 0 it decodes, scales and saves
 * a picked image; with any other id it applies or abandons a crop result. The picked image is
 * saved as image_rotated_temp.jpg with a callback wrapping MultiActionFunction and a
 * WallpaperActions of id 5, which falls to the crop branch. A successful crop resets opacity and
 * saves cropped_image.jpg with a callback built the same way around WallpaperActions id 4.
 */
package app.wallpaper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.calendar.dispatch.MultiActionFunction
import app.util.setGone
import com.fenbevik.my.calendar.views.setting.design.wallpaper.WallPaperFragment
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Handles the results of picking an image and of cropping it into a wallpaper
 */
class WallpaperPickCallback(
    private val fragment: WallPaperFragment,
    private val actionId: Int  // Identifies which callback implementation this is
) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(p1: Uri?) {
        when (actionId) {
            0 -> { // Image picked from the device
                // A null Uri leaves everything unchanged.
                if (p1 != null) {
                    val wAction = WallpaperActions(fragment, 5)
                    val contentResolver = fragment.requireContext().contentResolver
                    val mimeType = contentResolver.getType(p1)

                    // getType may return null, and only image MIME types are decoded; other files
                    // are ignored.
                    if (mimeType != null && mimeType.startsWith("image")) {
                        try {
                            // Any exception from decoding, scaling or saving is caught and
                            // ignored, and the screen stays as it was.
                            val bm = ImageDecoder.decodeBitmap(
                                ImageDecoder.createSource(contentResolver, p1)
                            )
                            fragment.saveBitmap(
                                fragment.scaleBitmap(bm),
                                "image_rotated_temp.jpg",
                                { MultiActionFunction(wAction, 11).invoke(it) }
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            else -> { // Result of cropping with UCrop
                // The cast throws on null, so this branch needs a non-null Uri;
                // WallpaperCropContract returns Uri.EMPTY rather than null when there is no
                // output.
                val result = p1 as Uri
                if (!result.equals(Uri.EMPTY)) {
                    // A new crop sets the stored opacity and the seekbar to the same 40, and the
                    // overlay alpha to 0.6, together.
                    fragment.preferenceStore.sharedPreferences.edit().putInt("KEY_SET_OPACITY_WALLPAPER", 40).apply()
                    fragment.binding.apply {
                        seekbar.progress = 40
                        vBgrAlpha.alpha = 0.6f
                    }
                    val wAction = WallpaperActions(fragment, 4)
                    val file = File(
                        fragment.requireContext().filesDir,
                        "cropped_image_temp.jpg"
                    )
                    // The image is read from the fixed destination path chosen in
                    // WallpaperActions, not from result, and nothing is applied if that file is
                    // missing.
                    if (file.exists()) {
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        val outputStream = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

                        // The image is saved as cropped_image.jpg, a different name from the temp
                        // crop file that the next crop overwrites.
                        fragment.saveBitmap(
                            bitmap,
                            "cropped_image.jpg",
                            { MultiActionFunction(wAction, 10).invoke(it) }
                        )
                    }
                } else {
                    // No cropped image: keep the current wallpaper if one is set
                    if (fragment.preferenceStore.isWallpaperSet()) {
                        fragment.toggleWallpaperViews(false)
                    } else {
                        // Reset to default state if no wallpaper was previously set
                        fragment.binding.ivWallpaper.setImageURI(null)
                        // These steps undo what WallpaperActions id 4 sets: the adapter flag, the
                        // preference flag and the overlay visibility.
                        fragment.calendarAdapter?.hasWallpaper = false
                        fragment.preferenceStore.sharedPreferences.edit().putBoolean("KEY_IS_SET_WALLPAPER", false).apply()
                        fragment.binding.vBgrAlpha.setGone()
                    }
                }
            }
        }
    }
}
