/*
 * Builds the general settings screen. onViewCreated copies stored preferences into each item's
 * toggle or text, then attaches click and swipe listeners and view-model observers, each
 * distinguished by an integer code. Birthday handling goes through requestContactsPermission,
 * where contactPermissionAction chooses between addBirthdayEvents and addContactBirthdays once
 * READ_CONTACTS is granted. Billing results come back through the PurchaseCallback methods.
 * popSheet closes the billing connection and publishes the vertical-scroll toggle before leaving.
 */
package com.fenbevik.my.calendar.views.setting.general

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import ads.banner.DeferredAction
import app.calendar.input.HiltFragmentBase
import billing.BillingUtils as AdRequestHelper
import app.binding.GeneralSettingBinding
import app.calendar.ui.CalendarViewModel
import app.calendar.input.DispatchLambda
import com.google.android.gms.internal.base.zao
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.views.widgets.ItemSetting
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import app.analytics.DispatchingCallback
import common.PurchaseCallback
import app.analytics.PurchaseState
import app.analytics.SaturdayHighlightSettings
import delegate.viewBinding
import uiactions.DialogAction
import app.calendar.dispatch.FragmentActionDispatcher
import ext.observe
import ext.popBackStack
import hp.j_2 as ComponentContextWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.calendar.eventsheet.MainViewModel
import settings.ContactAction
import app.settings.general.GeneralSettingChangeListener
import app.settings.general.GeneralSettingClickListener
import settings.GeneralSettingColorListener
import app.settings.general.GeneralSettingResultListener
import dates.DateSelectionUtils
import viewmodel.ColorIndexFilter
import viewutil.setPaddingInsets

class GeneralSettingFragment : HiltFragmentBase(24), PurchaseCallback {

    val binding by viewBinding(GeneralSettingBinding::bind)
    fun getSettingsViewModel() = sharedViewModel

    private val purchaseViewModel: MainViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    val settingViewModel: CalendarViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    lateinit var billingUtils: AdRequestHelper

    /**
     * Read only after READ_CONTACTS is granted, so it must be set before requestContactsPermission
     * is called to choose the birthday path.
     */
    var contactPermissionAction: ContactAction = ContactAction.ClickItem
    var permissionRequested: Boolean = false

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), DispatchingCallback(this, 26))

    override fun onThemeApplied() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        billingUtils.purchaseCallback = this
        binding.itemVerticalScroll.setItemChecked(sharedViewModel.settings.prefs.getBoolean("KEY_VERTICAL_SCROLL", false), false)
        binding.itemTimeInLabel.setItemChecked(sharedViewModel.settings.prefs.getBoolean("KEY_DISPLAY_TIME_IN_LABEL", false), false)
        binding.itemLabelAlignLeft.setItemChecked(sharedViewModel.settings.isLabelTextAlignedLeft(), false)
        binding.itemWeekNumber.setItemChecked(sharedViewModel.settings.isWeekNumberShown(), false)
        // Falls back to 5 when nothing is stored, giving text such as "5 " followed by the format
        // string.
        binding.itemTimeIntervalSetting.setContentItem("${sharedViewModel.settings.prefs.getInt("KEY_TIME_INTERVAL_SETTING", 5)} ${getString(R.string.time_interval_format)}")
        binding.itemAllDayEvent.setItemChecked(sharedViewModel.settings.isDefaultAllDay(), false)
        binding.itemEventTitleHistory.setItemChecked(sharedViewModel.settings.isTitleHistoryEnabled(), false)
        // The toggle shows on whenever any passcode is stored; a null read is treated as empty, so
        // it shows off.
        binding.itemPassCode.setItemChecked((sharedViewModel.settings.prefs.getString("KEY_PASS_CODE", "") ?: "").isNotEmpty(), false)
        binding.itemBirthday.setItemChecked(sharedViewModel.settings.prefs.getBoolean("KEY_IS_ADDED_BIRTHDAY_EVENTS", false), false)
        binding.item24HourFormat.setItemChecked(sharedViewModel.settings.is24HourFormat(), false)
        binding.itemTorriLin.setItemChecked(sharedViewModel.settings.prefs.getBoolean("KEY_IS_ADDED_REGIONAL_HOLIDAY", false), false)
        binding.itemHighlightSaturday.isVisible = SaturdayHighlightSettings.isWeekView(sharedViewModel.settings)
        binding.itemHighlightSaturday.setItemChecked(sharedViewModel.settings.prefs.getBoolean("KEY_HIGHLIGHT_SATURDAY_IN_BLUE", false), false)
        observe(sharedViewModel.colorSchemeState, GeneralSettingChangeListener(this, 7))

        // Shown when either the removed-ads state or the premium state reads 0.
        binding.itemShowEventDetail.isVisible = preferenceStore.getRemovedAdsState() == 0
                || preferenceStore.getPremiumState() == 0
        binding.itemShowEventDetail.setItemChecked(sharedViewModel.settings.prefs.getBoolean("KEY_SHOW_EVENT_DETAIL_AFTER_ADD", true), false)
        binding.itemHighlightSaturday.setBackgroundType(if (binding.itemShowEventDetail.isVisible) 3 else 2, requireContext())
        binding.root.setPaddingInsets(null, null, 0, 0, false)
        binding.layoutContent.setPaddingInsets(resources.getDimension(R.dimen.dp12).toInt(),
            resources.getDimension(R.dimen.dp12).toInt(), 0, 0, true)

        observe(purchaseViewModel.firstState, GeneralSettingChangeListener(this, 18))

        binding.toolbar.setOnClickLeftIcon { GeneralSettingClickListener(this, 8)() }

        binding.itemAddTodayEvent.onClickItem = GeneralSettingClickListener(this, 0)
        binding.itemVerticalScroll.setSwipeCallback(GeneralSettingChangeListener(this, 9))
        binding.itemFontSetting.onClickItem = GeneralSettingClickListener(this, 4)
        binding.itemTimeInLabel.setSwipeCallback(GeneralSettingChangeListener(this, 12))
        binding.itemLabelAlignLeft.setSwipeCallback(GeneralSettingChangeListener(this, 13))
        binding.itemStartDayOfWeek.onClickItem = GeneralSettingClickListener(this, 5)
        binding.itemWeekNumber.setSwipeCallback(GeneralSettingChangeListener(this, 14))
        binding.itemCompactRows.setSwipeCallback(GeneralSettingChangeListener(this, 15))
        binding.itemBirthday.onClickItem = GeneralSettingClickListener(this, 6)
        // The birthday row has two handlers: tapping it uses click code 6, while the toggle goes
        // through DispatchLambda, which receives the item itself.
        binding.itemBirthday.setSwipeCallback(DispatchLambda(22, this, binding.itemBirthday))
        binding.itemTorriLin.onClickItem = GeneralSettingClickListener(this, 9)
        binding.itemTorriLin.setSwipeCallback(GeneralSettingChangeListener(this, 20))
        binding.itemAdvanced.onClickItem = GeneralSettingClickListener(this, 10)
        binding.itemTimeIntervalSetting.onClickItem = GeneralSettingClickListener(this, 11)
        binding.itemAllDayEvent.setSwipeCallback(GeneralSettingChangeListener(this, 0))
        binding.item24HourFormat.setSwipeCallback(GeneralSettingChangeListener(this, 1))
        binding.itemEventTitleHistory.setSwipeCallback(GeneralSettingChangeListener(this, 2))
        binding.itemShowEventDetail.setSwipeCallback(GeneralSettingChangeListener(this, 3))
        binding.itemHighlightSaturday.setSwipeCallback(GeneralSettingChangeListener(this, 4))
        observe(sharedViewModel.highlightSaturdayBlue, GeneralSettingChangeListener(this, 5))

        binding.itemPassCode.setSwipeCallback(GeneralSettingChangeListener(this, 6))
        binding.itemPassCodeSetting.onClickItem = GeneralSettingClickListener(this, 1)
        binding.itemAllDayEventSetting.onClickItem = GeneralSettingClickListener(this, 2)
        binding.itemEventColor.onClickItem = GeneralSettingClickListener(this, 3)

        // Each request key gets its own result listener code. "KEY_REQUEST_TIME_INTERVAL" matches
        // the key TimeIntervalFragment sends when it closes, so both must change together.
        d_2.s0(this, "KEY_REQUEST_TIME_INTERVAL", GeneralSettingResultListener(this, 0))
        d_2.s0(this, "KEY_REQUEST_PASSCODE", GeneralSettingResultListener(this, 1))
        d_2.s0(this, "KEY_RESULT_COLOR_EVENT", GeneralSettingResultListener(this, 2))
        d_2.s0(this, "KEY_REQUEST_REGIONAL_HOLIDAY", GeneralSettingResultListener(this, 3))
        observe(sharedViewModel.showWeekNumbers, GeneralSettingChangeListener(this, 8))
        observe(sharedViewModel.showEventDots, GeneralSettingChangeListener(this, 10))
        observe(sharedViewModel.calendarViewType, GeneralSettingChangeListener(this, 11))
    }

    override fun popSheet() {
        // Ends the billing connection and cancels its scope. A cancelled scope cannot start new
        // coroutines, so this billingUtils instance cannot be reused after the sheet closes.
        billingUtils.billingClient.endConnection()
        billingUtils.scope.cancel()
        // Copies the toggle's final state into the view model while the binding is still readable,
        // before the view is torn down.
        sharedViewModel.verticalScroll.value = binding.itemVerticalScroll.isItemChecked()
        popBackStack()
    }

    override fun onRestorePurchaseResult(result: Boolean) {
        // Returns quietly if the fragment is detached, so no dialog appears.
        val context = context ?: return
        d_2.v0(
            context, getString(R.string.notice_title), getString(
                if (result) {
                    // Setting firstState to 0 on success also reaches the observer registered on
                    // it in onViewCreated.
                    purchaseViewModel.firstState.value = 0
                    R.string.restore_purchase_complete
                } else R.string.restore_failed
            ), DialogAction(12)
        )
    }

    override fun onRemoveAdsStateChanged(state: PurchaseState) {
        // apply writes asynchronously, so an immediate read elsewhere may still see the old code.
        preferenceStore.prefs.edit().putInt("KEY_REMOVED_ADS_STATE", state.code).apply()
    }

    override fun onError(message: String) {}

    fun requestContactsPermission() {
        val context = context
        // A result of 0 is PackageManager.PERMISSION_GRANTED. In that case the stored
        // contactPermissionAction runs directly and no prompt is shown.
        if (context != null && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == 0) {
            when (contactPermissionAction) {
                ContactAction.ClickItem -> addBirthdayEvents()
                ContactAction.ClickToggle -> addContactBirthdays()
            }
            return
        }
        if (shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
            // Coming from the toggle, the switch is turned back off because the permission is not
            // yet held.
            if (contactPermissionAction == ContactAction.ClickToggle) {
                setBirthdayChecked(false)
            }
            val dialogContext = getContext()
            if (dialogContext != null) {
                d_2.w0(dialogContext,
                    getString(R.string.messageRequestContactPermission),
                    getString(R.string.ok), getString(R.string.cancel),
                    DialogAction(12), FragmentActionDispatcher(dialogContext as ComponentContextWrapper, 25))
            }
            return
        }
        // With no rationale needed, the system prompt is launched and its answer goes to the
        // DispatchingCallback registered above.
        permissionLauncher.launch("android.permission.READ_CONTACTS")
    }

    fun setBirthdayChecked(value: Boolean) {
        // Does nothing once the view is gone, since the binding cannot be read then.
        if (view == null) return
        val itemCheckBox = binding.itemBirthday
        // Writes only when the state actually differs.
        if (itemCheckBox.isItemChecked() != value) {
            itemCheckBox.setItemChecked(value, false)
        }
    }

    fun addContactBirthdays() {
        val context = context ?: return
        val onAdded = DeferredAction(16, this, context as ComponentContextWrapper)
        // The contact import runs on the IO dispatcher. The birthday color row below is shown
        // right away, without waiting for the import to finish.
        sharedViewModel.viewModelScope.launch(Dispatchers.IO) { sharedViewModel.addContactBirthdays(onAdded) }
        updateSettingItem(binding.itemBirthdayColor, 2, true, null)
    }

    fun addBirthdayEvents() {
        val context = context ?: return
        // If birthday events were already added, the existing events are loaded on IO. Otherwise
        // the only effect is ticking the birthday toggle.
        if (sharedViewModel.settings.prefs.getBoolean("KEY_IS_ADDED_BIRTHDAY_EVENTS", false)) {
            val onLoaded = DispatchLambda(21, this, context as ComponentContextWrapper)
            sharedViewModel.viewModelScope.launch(Dispatchers.IO) { sharedViewModel.loadBirthdayEvents(onLoaded) }
            return
        }
        setBirthdayChecked(true)
    }

    fun updateSettingItem(setting: ItemSetting, colorIndex: Int, isVisible: Boolean, colorValue: Int?) {
        // A null colorValue is resolved from colorIndex. For example, addContactBirthdays passes
        // (2, true, null), so the color comes from index 2 of setting.pref.
        val value = colorValue ?: DateSelectionUtils.getEventColor(colorIndex, setting.pref).id
        setting.isVisible = isVisible
        if (isVisible) {
            setting.setColorDot(value)
            // The listener captures both the resolved color and its index, so later clicks use the
            // values current at this call.
            setting.onClickItem = GeneralSettingColorListener(this, value, colorIndex)
        } else {
            val pref = sharedViewModel.settings
            val colorIndexes = pref.getCalendarColorModels().toMutableList()
            // Hiding removes every stored calendar color model that ColorIndexFilter(colorIndex,
            // 0) matches, then saves the remaining list back.
            colorIndexes.removeAll(ColorIndexFilter(colorIndex, 0))
            pref.setCalendarColorModels(ArrayList(colorIndexes))
        }
    }
}
