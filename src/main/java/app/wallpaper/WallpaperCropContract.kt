/*
 * Turns a two-element Uri list into a UCrop intent and maps the returned intent back to the
 * cropped image's Uri. The first element is the source image and the second the output location.
 * The result code is ignored, and a missing intent or output yields Uri.EMPTY, which
 * WallpaperPickCallback treats as no crop.
 */
package app.wallpaper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.setting.design.wallpaper.WallPaperFragment
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

class WallpaperCropContract(private val fragment: WallPaperFragment) : ActivityResultContract<List<Uri>, Uri>() {

    /**
     * A list with fewer than two entries throws IndexOutOfBoundsException here.
     */
    override fun createIntent(context: Context, input: List<Uri>): Intent = input.let { uri ->
        UCrop.of(
            uri[0], uri[1]
        )
    }.apply {
        UCrop.Options().apply {
            setCompressionQuality(100)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setHideBottomControls(false)
            setFreeStyleCropEnabled(true)
            setStatusBarColor(Color.BLACK)
            setToolbarTitle(fragment.getString(R.string.crop_image))
            setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL)
            // withOptions runs inside the Options apply, so the UCrop builder of the outer apply
            // receives the fully configured options.
            withOptions(this)
        }
    }.getIntent(fragment.requireContext())

    override fun parseResult(resultCode: Int, intent: Intent?): Uri {
        return intent?.let { UCrop.getOutput(it) }
            ?: Uri.EMPTY
    }
}
