/*
 * Manages the calendar wallpaper: it shows this month's grid over the current wallpaper and lets
 * the user pick, crop, fade or remove an image. The picture moves from the GetContent launcher
 * through WallpaperPickCallback, which scales and saves it with scaleBitmap and saveBitmap, then
 * through the crop contract, which stores the result as cropped_image.jpg in filesDir. Both
 * launchers are registered as fields, so registration happens before the fragment starts.
 * Wallpaper state is kept in preferences and in that file. The shared view model's
 * wallpaperChanges stream tells the rest of the app, and this preview, when either changes.
 */
package com.fenbevik.my.calendar.views.setting.design.wallpaper

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels

import bindingext.viewBinding

import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.databinding.FragmentWallpaperBinding

import app.wallpaper.WallpaperCropContract
import app.wallpaper.WallpaperPickCallback

import app.calendar.util.clearTime
import dates.getMonthPosition

import fragmentext.dismissFragment
import fragmentext.observe

import app.calendar.ui.CalendarViewModel
import app.calendar.ui.MonthListAdapter
import app.calendar.ui.MonthViewModel

import app.calendar.input.HiltFragmentBase

import viewext.beGone
import viewext.beVisible
import viewext.setOnDebouncedClick
import viewext.setPaddingInsets

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

class WallPaperFragment : HiltFragmentBase(22) {

    val binding by viewBinding(FragmentWallpaperBinding::bind)

    internal val wallpaperViewModel by viewModels<MonthViewModel>()
    internal val mainViewModel by activityViewModels<CalendarViewModel>()
    /**
     * Null until onViewCreated, so every later use goes through a safe call.
     */
    internal var calendarAdapter: MonthListAdapter? = null
    /**
     * Stays 0 until onViewCreated; scaleBitmap returns its input unchanged while it is 0.
     */
    internal var wallpaperHeight: Float = 0f
    /**
     * A cancelled pick returns null and does nothing; a picked image is scaled, saved and goes to
     * cropping (WallpaperPickCallback's branch 0).
     */
    internal val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), WallpaperPickCallback(this, 0))
    /**
     * The cropped image is written as "cropped_image.jpg" in filesDir and set as the wallpaper
     * (branch 1). onViewCreated reads that name and the remove button deletes it.
     */
    internal val cropImageLauncher =
        registerForActivityResult(WallpaperCropContract(this)) { WallpaperPickCallback(this, 1).onActivityResult(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wallpaperHeight = resources.getDimension(R.dimen.height_calendar_wallpaper_setting)

        // Populate month
        wallpaperViewModel.loadMonth(
            getMonthPosition(Calendar.getInstance()),
            mainViewModel.allEvents
        )
        calendarAdapter = MonthListAdapter(requireContext(), null).apply {
            compact = false
            // The preview's week rows take a fixed height (the month page hands its own through updateData).
            rowHeight = resources.getDimensionPixelSize(R.dimen.dp40)
        }
        binding.run {
            calendarView.weekNumberEnabled = false
            recyclerView.adapter = calendarAdapter
            // The value is negated: with no wallpaper set, enable is true and the empty state is
            // shown without the opacity controls.
            toggleWallpaperViews(!preferences.isWallpaperSet())
            calendarAdapter?.hasWallpaper = preferences.isWallpaperSet()
            calendarAdapter?.selectedDate = Calendar.getInstance().apply { clearTime() }.timeInMillis
            val filesDir = requireContext().filesDir
            val file = File(filesDir, "cropped_image.jpg")
            var uri: Uri? = null
            // The image appears only when the preference says a wallpaper is set and the file
            // exists. Otherwise uri stays null and the preview is cleared.
            if (preferences.isWallpaperSet() && file.exists()) {
                binding.ivCroppedWallpaper.beVisible()
                uri = Uri.fromFile(file)
            } else {
                binding.ivCroppedWallpaper.beGone()
            }
            binding.ivWallpaper.setImageURI(uri)
        }
        binding.root.setPaddingInsets(bottom = 0, isMargin = false)
        binding.llContainer.setPaddingInsets(top = 0, right = 0, bottom = 0, isMargin = true)
        // Each emitted month list replaces the adapter's list.
        observe(wallpaperViewModel.eventsFlow) { months -> calendarAdapter?.submitList(months) }
        binding.toolbar.setOnClickLeftIcon { dismissFragment() }
        binding.run {
            btnSelectWallpaper.setOnDebouncedClick(400L) { pickImageLauncher.launch("image/*") }
            // Removing resets the opacity to the default of 40 and refreshes the preview, notifies
            // listeners and deletes the file. A missing file makes delete return false without
            // throwing. It then recreates the activity.
            btnRemoveWallpaper.setOnDebouncedClick(400L) {
                preferences.setShouldShowWallpaper(false)
                preferences.setWallpaperOpacity(40)
                // 0.6 is (100 − 40) / 100, the same mapping the seek bar uses for the default of
                // 40.
                binding.ivCroppedWallpaper.setAlpha(0.6f)
                toggleWallpaperViews(true)
                calendarAdapter?.apply {
                    compact = false
                    hasWallpaper = false
                }
                binding.calendarView.weekNumberEnabled = false
                sharedViewModel.populateWallpaperChanges()
                val filesDir = requireContext().filesDir
                val file = File(filesDir, "cropped_image.jpg")
                file.delete()
                binding.ivWallpaper.setImageURI(null)
                requireActivity().recreate()
            }
        }
        // Any wallpaper change re-reads the preference so the grid's wallpaper styling follows it.
        observe(sharedViewModel.wallpaperChanges) {
            calendarAdapter?.hasWallpaper = preferences.isWallpaperSet()
        }
        // Stored values outside 0..100 fall back to 40. Progress is transparency, so a stored 30
        // gives alpha (100 − 30) / 100 = 0.7.
        val savedOpacity =
            preferences.sharedPreferences.getInt("KEY_SET_OPACITY_WALLPAPER", 40)
        binding.seekOpacity.progress =
            savedOpacity.takeIf { it in 0..100 } ?: 40
        binding.ivCroppedWallpaper.alpha =
            (100 - binding.seekOpacity.progress) / 100f

        binding.tvPercent.text =
            getString(R.string.percent_widget, binding.seekOpacity.progress.toString())

        binding.seekOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The alpha and percent follow every change, but only drags by the user are saved
                // and broadcast.
                binding.ivCroppedWallpaper.alpha = (100 - progress) / 100f
                if (fromUser) {
                    preferences.setWallpaperOpacity(progress)
                    sharedViewModel.populateWallpaperChanges()
                }
                binding.tvPercent.text = getString(R.string.percent_widget, progress.toString())
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })

        // Starting at −1 makes the first layout always pass the width on.
        var previousWidth = -1

        binding.ivWallpaper.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            val newWidth = right - left
            // Repeated layouts at the same width do not reassign compactWidth.
            if (newWidth == previousWidth) return@addOnLayoutChangeListener
            previousWidth = newWidth
            calendarAdapter?.compactWidth = newWidth
        }
    }

    fun toggleWallpaperViews(enable: Boolean) {
        if (enable) {
            binding.ivSelectWallpaper.beGone()
            binding.ivNoWallpaper.beVisible()
            binding.llOpacity.beGone()
        } else {
            binding.ivSelectWallpaper.beVisible()
            binding.ivNoWallpaper.beGone()
            binding.llOpacity.beVisible()
        }
    }

    // Scales the bitmap so that it covers the wallpaper preview area
    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()
        val margin = resources.getDimension(R.dimen.margin_padding_common)
        val availableWidth =
            screenWidth - margin * 2 - resources.getDimension(R.dimen.padding_wallpaper) * 2
        // Before onViewCreated sets wallpaperHeight, or on a screen narrower than the margins, the
        // bitmap is returned as is.
        if (availableWidth <= 0f || wallpaperHeight <= 0f) {
            return bitmap
        }
        // Taking the smaller ratio makes both scaled sides at least as large as the target. For
        // example, 2000×1000 into 1000×400 gives ratios 2 and 2.5, so scale is 2 and the result is
        // 1000×500. A smaller source gives a scale under 1 and is enlarged.
        val scale = minOf(bitmap.width * 1.0f / availableWidth, bitmap.height * 1.0f / wallpaperHeight)
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width / scale).toInt(),
            (bitmap.height / scale).toInt(),
            true
        )
    }

    /**
     * An existing file is overwritten. onSaved runs only after use has closed the stream; an
     * exception thrown while writing skips it. PNG is lossless, so the quality value of 100 has no
     * effect.
     */
    fun saveBitmap(bitmap: Bitmap, fileName: String, onSaved: (Uri) -> Unit) {
        val file = File(requireContext().filesDir, fileName)
        if (!file.exists()) {
            file.createNewFile()
        }
        FileOutputStream(file).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }
        onSaved(Uri.fromFile(file))
    }

    /**
     * The wallpaper screen does not recolour itself when a theme is applied.
     */
    override fun onThemeApplied() = Unit
}
