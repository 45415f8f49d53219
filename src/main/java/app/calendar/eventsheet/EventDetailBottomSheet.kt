/*
 * Shows one calendar event in a bottom-sheet dialog. The event is loaded from the id in the
 * arguments, and the buttons become actions through the view model scoped to the activity. Each
 * button only stores a screen type together with the current event. A collector in onViewCreated
 * reads that pair, resets it to NONE and runs the matching handler. Emissions of eventFromId fill
 * the labels and the event field, and any deleteState emission reloads events and closes the
 * sheet. onCreate picks the style, the show listener sizes the sheet, and teardown releases the
 * popup and the ad slot.
 */
package app.calendar.eventsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.main.MainActivity
import app.analytics.AnalyticsTracker
import app.analytics.WindowSizeClass
import app.binding.FragmentEventDetailBinding
import app.calendar.input.DispatchLambda
import app.calendar.sync.SettingsViewModel
import app.dialog.LongClickListener
import app.di.AppComponent
import app.di.BaseApplication
import app.di.ConfigBuilderModule
import app.ext.setOnDebouncedClick
import app.ext.setPaddingInsets
import app.flow.collectWhenStartedIn
import app.util.getWindowSizeClass
import app.util.isLargeScreen
import app.util.resolveThemeColor
import app.util.scaleWidthPx
import calendar.settings.SettingsStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EventDetailBottomSheet : BottomSheetDialogFragment() {
    val bottomSheetId = R.id.design_bottom_sheet
    /**
     * Lazy and never reset, so onCreateView returns the same views on every call, and onDismiss
     * can still reach the ad slot after the view is destroyed.
     */
    val binding by lazy { FragmentEventDetailBinding.inflate(layoutInflater) }
    val eventDetailViewModel: MainViewModel by activityViewModels()
    val themeViewModel: SettingsViewModel by activityViewModels()
    @Inject lateinit var preferences: SettingsStore
    @Inject lateinit var firebaseAnalytics: AnalyticsTracker
    var popupWindow: PopupWindow? = null
    /**
     * Null until eventFromId first emits. The buttons pass it as it is, so a click before loading
     * sends null.
     */
    var event: EventEntity? = null
    var onDismissListener: (() -> Unit)? = null

    /** Hilt's generated base of this sheet is missing: its fields come from the app's component, as the activity's do. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (context.applicationContext as BaseApplication).component as AppComponent
        preferences = component.createPrefsStore()
        firebaseAnalytics = component.createPreferencesRepository()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenBundle = Bundle().apply { putString("screen_name", "event_detail") }
        firebaseAnalytics.firebaseAnalytics.value.logEvent("screen_view", screenBundle)
        // Runs only while a context is attached. Every label and icon gets the theme's normal text
        // color, so a new text view or icon in the layout needs its own line here.
        context?.let {
            val colorTextNormal = resolveThemeColor(R.attr.colorTextNormal, it)
            binding.apply {
                tvTitle.setTextColor(colorTextNormal)
                tvTimeStart.setTextColor(colorTextNormal)
                tvTimeEnd.setTextColor(colorTextNormal)
                tvDate.setTextColor(colorTextNormal)
                tvDateEnd.setTextColor(colorTextNormal)
                tvLocation.setTextColor(colorTextNormal)
                tvLocationValue.setTextColor(colorTextNormal)
                tvMember.setTextColor(colorTextNormal)
                tvMemberValue.setTextColor(colorTextNormal)
                tvDescription.setTextColor(colorTextNormal)
                tvDescriptionValue.setTextColor(colorTextNormal)
                imgLocation.setColorFilter(colorTextNormal)
                imgMember.setColorFilter(colorTextNormal)
                imgDescription.setColorFilter(colorTextNormal)
                imgNotification.setColorFilter(colorTextNormal)
            }
        }
        // Color type 16 paints the delete button with colorDotActive and the normal text color;
        // every other type uses the floating-button attributes. mutate() keeps the new fill off
        // other views that share this drawable's state.
        context?.let { context ->
            val isDotTheme = themeViewModel.getColorType() == 16
            val backgroundColor =
                if (isDotTheme) ContextCompat.getColor(context, R.color.colorDotActive)
                else resolveThemeColor(R.attr.colorBackgroundFloatingButton, context)
            val textColor =
                if (isDotTheme) resolveThemeColor(R.attr.colorTextNormal, context)
                else resolveThemeColor(R.attr.colorIconFloatingButton, context)
            val roundedBackground = binding.clDelete.background?.mutate() as? GradientDrawable
            roundedBackground?.setColor(backgroundColor)
            binding.tvDELETE.setTextColor(textColor)
            binding.imgDelete.setColorFilter(textColor)
        }
        // Any deleteState emission, whatever its value, asks for a reload and then dismisses the
        // sheet.
        collectWhenStartedIn(eventDetailViewModel.deleteState) {
            eventDetailViewModel.getReloadEvent()
            dismiss()
        }
        // The value named eventId is the event itself. It is cached for the buttons, its times are
        // formatted as HH:mm with the stored settings, and the member row shows its url.
        collectWhenStartedIn(eventDetailViewModel.eventFromId) { eventId ->
            event = eventId
            binding.apply {
                app.calendar.util.DateUtils.formatDate(eventId.startTime, "HH:mm", preferences).let {
                    tvTimeStart.text = it
                }
                app.calendar.util.DateUtils.formatDate(eventId.endTime, "HH:mm", preferences).let {
                    tvTimeEnd.text = it
                }
            }
            binding.tvTitle.text = eventId.title
            binding.tvLocationValue.text = eventId.place
            binding.tvDescriptionValue.text = eventId.note
            binding.tvMemberValue.text = eventId.url
        }
        // The same flow also reaches EventSheetClickHandler kind 0 as LiveData bound to the view
        // lifecycle. Each event therefore runs both this observer and the collector above.
        eventDetailViewModel.eventFromId.asLiveData().observe(viewLifecycleOwner, FunctionDelegateObserver(0, EventSheetClickHandler(this, 0)))
        // The buttons' screen goes to the sheet's actions: EventSheetClickHandler 3 edit, 6 duplicate, 7 move; DispatchLambda 17 delete; NONE closes.
        collectWhenStartedIn(eventDetailViewModel.screenType) { (type, shown) ->
            if (shown == null) return@collectWhenStartedIn
            // Reset with a null event before acting, so the reset's own emission hits the early
            // return and the same request is not run twice.
            eventDetailViewModel.setScreenType(ScreenType.NONE, null)
            when (type) {
                ScreenType.SCREEN_MOVE -> EventSheetClickHandler(this, 7).invoke(shown)
                ScreenType.SCREEN_COPY -> EventSheetClickHandler(this, 6).invoke(shown)
                ScreenType.SCREEN_ADD_EVENT -> EventSheetClickHandler(this, 3).invoke(shown)
                ScreenType.SCREEN_DELETE -> DispatchLambda(17, this, shown).invoke(binding.clDelete)
                ScreenType.NONE -> closeSheet()
            }
        }
        val argument = arguments
        // Only a null arguments bundle gives -1 and skips loading, because Bundle.getLong returns
        // 0 for a missing key.
        val eventId = argument?.getLong("KEY_ID_EVENT_ENTITY") ?: -1L
        if (eventId != -1L) {
            // The result arrives through eventFromId, not as a return value. The load runs in the
            // view model's scope, so it is not cancelled along with this view.
            eventDetailViewModel.viewModelScope.launch {
                eventDetailViewModel.getEvent(eventId)
            }
        }
        // Clicks only record a request, with 400 ms passed as the debounce window; the screenType
        // collector does the work.
        binding.clChangeTimeEvent.setOnDebouncedClick(400L) {
            eventDetailViewModel.setScreenType(ScreenType.SCREEN_MOVE, event)
        }
        binding.clDuplicateEvent.setOnDebouncedClick(400L) {
            eventDetailViewModel.setScreenType(ScreenType.SCREEN_COPY, event)
        }
        binding.clDuplicateEvent.setOnLongClickListener(
            LongClickListener(2, this, binding)
        )
        binding.clDelete.setOnDebouncedClick(400L) {
            eventDetailViewModel.setScreenType(ScreenType.SCREEN_DELETE, event)
        }
        binding.clEdit.setOnDebouncedClick(400L) {
            eventDetailViewModel.setScreenType(ScreenType.SCREEN_ADD_EVENT, event)
        }
        binding.clClose.setOnDebouncedClick(400L) {
            eventDetailViewModel.setScreenType(ScreenType.NONE, event)
        }
        binding.linearTimeEnd.setOnDebouncedClick(400L) {
            eventDetailViewModel.setScreenType(ScreenType.SCREEN_MOVE, event)
        }
        binding.root.setPaddingInsets(0, 0, 0)
    }

    /**
     * setStyle has to run before the dialog is created, which is why it is here. Large screens and
     * a missing context keep the default style.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            if (!it.isLargeScreen())
                setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogDetail)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Sizing waits for the show listener and runs again each time this dialog is shown.
        dialog.setOnShowListener {
            setupBottomSheet(dialog)
        }
        return dialog
    }

    /** Moves the activity's rectangle ad view into this sheet if the container is still empty. */
    fun showRectangleAd() {
        // Returns early when the slot already holds a view, so repeated calls never stack ads. The
        // banner is first taken from its old parent, since addView throws for a child that still
        // has one.
        val mainActivity = activity as? MainActivity
        val adView = mainActivity?.bannerAd ?: return
        val adsContainer = binding.llAdsRectangle
        if (adsContainer.childCount != 0) {
            return
        }
        if (adView.parent != null) {
            (adView.parent as? ViewGroup)?.removeView(adView)
        }
        binding.llAdsRectangle.removeAllViews()
        binding.llAdsRectangle.addView(adView)
    }

    fun setupBottomSheet(dialog: Dialog) {
        dialog.window?.let { window ->
            window.attributes = window.attributes.apply {
                dimAmount = 0.2f
            }
        }

        val bottomSheet = dialog.findViewById<View>(bottomSheetId)
        bottomSheet?.let {
            it.setBackgroundColor(0)
            val context = it.context
            val windowSizeClass = context.getWindowSizeClass()
            val sheetWidth: Int
            // Full width on compact screens, 70% of the screen width otherwise
            if (windowSizeClass == WindowSizeClass.COMPACT) {
                // maxWidth -1 leaves the behavior without a width cap. On wider windows the cap
                // and the width use the same value, for example 1120 px for a 1600 px window.
                sheetWidth = ViewGroup.LayoutParams.MATCH_PARENT
                (dialog as? BottomSheetDialog)?.behavior?.maxWidth = -1
            } else {
                (dialog as? BottomSheetDialog)?.behavior?.maxWidth = it.context.scaleWidthPx(0.7)
                sheetWidth = it.context.scaleWidthPx(0.7)
            }
            (it.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
                it.layoutParams = params.apply {
                    width = sheetWidth
                    // Top-aligned and centered horizontally, so a sheet narrower than the window
                    // sits in the middle.
                    gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                }
            }
        }
    }

    fun closeSheet() = dismiss()

    /** The rectangle slot: the activity builds its banner again (shown ads only) and the sheet takes it. */
    fun loadAds() {
        (activity as? MainActivity)?.loadAds()
        showRectangleAd()
    }

    override fun onDestroyView() {
        // Cleared before super, so no popup stays open without this view and a later view starts
        // with none.
        popupWindow?.dismiss()
        popupWindow = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener hears first. Emptying the slot then frees the activity's banner from this
        // parent, so showRectangleAd can place it again.
        super.onDismiss(dialog)
        onDismissListener?.invoke()
        binding.llAdsRectangle.removeAllViews()
    }
}
