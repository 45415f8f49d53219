/*
 * Shows a bottom-sheet dialog that stacks child fragments in R.id.fragment_container and shapes
 * itself for phones or tablets. onCreate picks the sheet style. onCreateDialog records the theme
 * style and installs a show listener, a back-press callback and an optional slide-up animation.
 * setupDialogLayout sets width, corners, max height and dim, then sets window colours through a
 * posted runnable on phones or through applyWindowBackground on tablets. The companion's show
 * pushes fragments onto the child back stack, and updateDraggable, also run through
 * backStackListener, decides whether the sheet may be dragged from the current back-stack depth.
 */
package com.fenbevik.my.calendar.views.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenbevik.minimal.calendar.R
import databinding.ThemedSheetBinding
import app.calendar.base.ThemedBaseFragment
import app.calendar.input.InputEventBackPressCallback
import layout.SheetRoot
import app.calendar.eventsheet.SheetShowListener
import app.analytics.CloseSource
import sheet.SheetFragment
import sheet.SheetHost
import tasks.DispatchRunnable
import theme.ThemeChecker
import app.util.Helpers
import app.cache.sync.AppUtils
import app.calendar.sync.SettingsViewModel

class MainBottomSheet : SheetFragment(){

    /**
     * Lazy, so the view tree is inflated on first access; onCreateView and show both use this same
     * instance.
     */
    val binding by lazy { ThemedSheetBinding.inflate(layoutInflater) }
    /**
     * Starts as the default style; onCreateDialog replaces it with the view model's style,
     * setWindowColors may replace it on phones, and applyWindowBackground passes it to the status
     * bar theming.
     */
    var themeRes = R.style.ThemeDefault
    /**
     * Stays false until setupDialogLayout runs, so updateDraggable or applyWindowBackground called
     * earlier take the tablet branch.
     */
    var isPhoneLayout = false
    private val bottomSheetId = R.id.design_bottom_sheet
    var sheetState: CloseSource? = null

    private val viewModel: SettingsViewModel by activityViewModels()

    /**
     * Kept as one stored lambda so onDestroy can remove exactly this reference; a new lambda there
     * would not match.
     */
    val backStackListener: () -> Unit = { updateDraggable(this) }


    fun setupDialogLayout(dialog: Dialog){
        isPhoneLayout = !AppUtils.isTablet(requireContext())
        // Runs after isPhoneLayout is set so draggability follows the layout just detected.
        updateDraggable(this)

        (dialog.findViewById<View>(bottomSheetId) as? FrameLayout)?.let{ sheet ->

            val cornerRadius: Float
            val desiredWidth: Int

            if(isPhoneLayout){
                // On phones the sheet has square corners, a maxHeight of -1 that leaves its height
                // uncapped, and full width.
                cornerRadius = 0F
                (dialog as? SheetHost)?.getSheetBehavior()?.maxHeight = -1
                desiredWidth = ViewGroup.LayoutParams.MATCH_PARENT
            }else{
                // On tablets the sheet gets 10dp corners, a max height of 0.8 of the screen height
                // and a fixed width from dimens.
                cornerRadius = resources.getDimension(R.dimen.dp10)
                (dialog as? SheetHost)?.getSheetBehavior()?.maxHeight = AppUtils.getScreenHeightPercent(requireContext(), 0.8)
                desiredWidth = resources.getDimension(R.dimen.max_width_bottom_sheet).toInt()
            }

            this.dialog?.window?.apply {
                // No dim on phones, because the sheet covers the width there; half dim on tablets.
                // ADJUST_RESIZE makes the window shrink for the keyboard.
                attributes = attributes.apply{ dimAmount = if (isPhoneLayout) 0F else 0.5F }
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }

            if(isPhoneLayout){
                dialog.window?.let {
                    // Posting to the decor view delays the work until the window has been laid
                    // out.
                    it.decorView?.post(DispatchRunnable(
                        4,
                        dialog,
                        this
                    ))
                }
            }else{
                applyWindowBackground()
            }

            (sheet.layoutParams as? SheetRoot)?.let{
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.width = desiredWidth
                // Centres the narrower tablet sheet and pins it to the top.
                it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                sheet.layoutParams = it
            }

            binding.card.radius = cornerRadius
            // Bottom padding equals the corner radius, e.g. 10dp on tablets and 0 on phones.
            sheet.setPadding(0,0,0, cornerRadius.toInt())
        }
    }

    /**
     * Setting statusBarColor is deprecated on newer APIs.
     */
    @Suppress("DEPRECATION")
    fun applyWindowBackground(){
        dialog?.window?.let { window ->
            val backgroundColor = if (isPhoneLayout) {
                context?.let { AppUtils.applyStatusBarTheme(it, window, themeRes, false) }
                AppUtils.getAttrColor(R.attr.colorBackgroundInput, requireContext())
            } else {
                window.statusBarColor = Color.TRANSPARENT
                Color.TRANSPARENT
            }

            window.setBackgroundDrawable(ColorDrawable(backgroundColor))
        }
    }

    /**
     * On tablets this does nothing; on phones it stores the value in themeRes for later
     * applyWindowBackground calls and applies it to the status bar at once.
     */
    fun setWindowColors(backgroundColor: Int, isLarge: Boolean){
        if(isPhoneLayout){
            themeRes = backgroundColor
            dialog?.window?.let{ window ->
                AppUtils.applyStatusBarTheme(requireContext(), window, backgroundColor, isLarge)
            }
        }
    }

    fun closeSheet() = dismiss()

    companion object {
        fun show(mainBottomSheet: MainBottomSheet,
                 fragment: ThemedBaseFragment,
                 tag: String? = fragment.tag,
                 clearFocus: Boolean = false,
                 replace: Boolean = true,
                 isModal: Boolean = false
        ){
            // A fragment already added is not committed again.
            if (fragment.isAdded) return
            if (clearFocus) {
                mainBottomSheet.binding.root.clearFocus()
                with(Helpers) { mainBottomSheet.binding.root.hideKeyboard() }
            }

            // allowStateLoss lets the commit run after state is saved, at the risk of losing the
            // transaction on restore.
            mainBottomSheet.childFragmentManager.commit(allowStateLoss = true) {
                // With replace false the fragment is still added, only without custom animations.
                if(replace){
                    if(isModal){
                        setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.slide_in_up, R.anim.slide_out_up)
                    }else{
                        // Non-modal pushes slide in from the right and pop out to the right; 0
                        // disables the other two animations.
                        setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                    }
                }
                add(R.id.fragment_container, fragment, tag)
                // The back-stack entry uses the tag as its name, so Back pops this fragment.
                addToBackStack(tag)
            }
        }

        fun updateDraggable(sheet: MainBottomSheet){
            (sheet.dialog?.findViewById<FrameLayout>(sheet.bottomSheetId))?.let{
                BottomSheetBehavior.from(it).apply {
                    // Phones never drag; tablets drag only with 0 or 1 back-stack entries, e.g.
                    // after a second push the count is 2 and dragging locks.
                    isDraggable = if(sheet.isPhoneLayout) false else sheet.childFragmentManager.backStackEntryCount <= 1
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tablet check wins first, so tablets ignore the light or dark theme mode.
        setSheetStyle(
            if (context?.let { AppUtils.isTablet(it) } == true) {
                R.style.CustomBottomSheetDialogTablet
            } else if (ThemeChecker.isLight(viewModel.getThemeMode())) {
                R.style.CustomBottomSheetDialog_Light
            } else {
                R.style.CustomBottomSheetDialog_Dark
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog{
        // The cast fails if the parent dialog is not a SheetHost.
        val dialog = super.onCreateDialog(savedInstanceState) as SheetHost
        themeRes = viewModel.getThemeStyle()

        // Applying dialog layout settings
        dialog.setOnShowListener(SheetShowListener(this, dialog))

        // Handling back press
        dialog.backPressedDispatcher.addCallback(dialog, InputEventBackPressCallback(this, 5))

        // Entry animation
        if(arguments?.getBoolean("EXTRA_KEY_IS_MODAL_PREMIUM", false) == true){
            // The slide-up window animation is used only when the modal-premium argument is true.
            dialog.window?.attributes?.windowAnimations = R.style.SlideUpAnimation
        }

        return dialog
    }

}
