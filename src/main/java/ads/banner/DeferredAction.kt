/*
 * Bundles many small deferred actions into one zero-argument function object. The integer kind
 * picks which branch invoke runs, and first and second carry that branch's two inputs. Each branch
 * casts them to the types it expects, so a mismatched pairing fails with ClassCastException only
 * when invoke runs, never at construction. Branches cover view and lifecycle listener cleanup, ad
 * SDK hand-offs, the calendar month picker dialog, web view toolbar tinting, a settings toast, and
 * descriptor building for kotlinx.serialization and Ktor. Nothing is cached, so every call
 * recomputes from first and second, and any kind not matched, including negative values, falls
 * into the last branch, which casts second to Url.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.banner

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import app.calendar.ui.CalendarFragmentAction2
import extensions.setOnDebouncedClick
import com.google.android.material.button.MaterialButton
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Gp
import com.inmobi.media.Hp
import com.inmobi.media.Nq
import com.inmobi.media.Oq
import com.inmobi.media.T5
import com.inmobi.media.l
import com.inmobi.media.r_2
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.fenbevik.my.calendar.views.month.CalendarFragment
import com.fenbevik.my.calendar.views.setting.WebViewFragment
import com.fenbevik.my.calendar.views.setting.general.GeneralSettingFragment
import com.fenbevik.my.calendar.views.widgets.ToolbarCalendarScreen
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.c_2
import com.moloco.sdk.internal.publisher.m0_2
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.b0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.w_2
import hp.j_2 as ComponentContextWrapper
import dates.DateSelectionUtils
import app.analytics.DatePickerConfirmListener
import app.analytics.DialogDismissClickListener
import app.calendar.input.EventUpdater as EventController
import app.calendar.dispatch.MultiActionFunction
import io.ktor.http.Url
import java.text.DateFormatSymbols
import java.util.Calendar
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.EnumSerializer as a0_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as d1_2
import kotlinx.serialization.json.internal.namingStrategy
import kotlinx.serialization.json.JsonNames as s_2
import app.cache.sync.AppUtils

/**
 * first and second are untyped so one class can serve every branch; the casts inside invoke are
 * the only check that kind and arguments belong together.
 */
class DeferredAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Branches with nothing to return end in an explicit Unit so the when stays a single
        // expression of type Any?.
        return when (kind) {
            0 -> InMobiBanner.a(first as InMobiBanner, second as ByteArray)
            1 -> {
                val layout = first as FrameLayout
                val controller = second as c_2
                // An attached layout is handed to c_2.a right away; a detached one instead gets an
                // attach-state listener built from the same layout and controller.
                if (layout.isAttachedToWindow) {
                    c_2.a(controller, layout)
                } else {
                    layout.addOnAttachStateChangeListener(com.moloco.sdk.internal.b_2(layout, controller, layout))
                }
                Unit
            }
            2 -> { (first as MolocoInitializationListener).onMolocoInitializationStatus(second as MolocoInitStatus); Unit }
            3 -> { (first as View).removeOnAttachStateChangeListener(second as u_2); Unit }
            4 -> { (first as Lifecycle).removeObserver(second as w_2); Unit }
            5 -> {
                val content = first as String
                val ad = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
                val adData = ad.b
                val renderer = ad.d
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.a_2(content, adData, renderer)
            }
            // The view is removed only when its direct parent is this exact container (reference
            // check), so a null view, or one already moved to another parent, is left alone.
            6 -> { val view = first as View?; val container = second as b0_2; if (view != null) { val parent = view.parent; if (parent === container) { container.removeView(view) } }; Unit }
            // Calling a ViewTreeObserver that is no longer alive throws IllegalStateException, so
            // the removal is skipped in that case.
            7 -> { val view = first as View; val listener = second as a1_2; if (view.viewTreeObserver.isAlive) { view.viewTreeObserver.removeOnPreDrawListener(listener) }; Unit }
            // The shared Compose state is set to true before the callback runs, so anything the
            // callback triggers already reads the countdown as finished.
            8 -> { val isCountdownFinished = first as androidx.compose.runtime.MutableState<Boolean>;  val callbackAfterDelay = second as () -> Any?; MolocoLogger.info("AdWebViewRenderer", "Countdown finished - skip button is now available"); isCountdownFinished.value = true; callbackAfterDelay.invoke(); Unit }
            9 -> Hp.a(first as View,second as Gp)
            10 -> Oq.a(first as View,second as Nq)
            11 -> com.inmobi.media.c_2.a(first as com.inmobi.media.c_2,second as T5)
            12 -> r_2.a(first as Context, second as l)
            13 -> {
                val calendarFragment = first as CalendarFragment
                val toolbarCalendarScreen = second as ToolbarCalendarScreen
                // The stored language index picks the locale used both for the month names in the
                // picker and for the localized strings read below.
                val language = calendarFragment.preferenceStore.getLanguageIndex()
                val context = toolbarCalendarScreen.context
                // dialog stays null when the toolbar has no context, and that null is then written
                // to the fragment at the end of the branch.
                var dialog: Dialog? = null
                if (context != null) {
                    val value = calendarFragment.calendarViewModel.selectedDate
                    val locale = DateSelectionUtils.localeOf(language)
                    val localizedContext = AppUtils.getLocalizedContext(calendarFragment.requireContext(), DateSelectionUtils.localeOf(language))

                    // The localized January title is used as a format probe: after trim, a title
                    // beginning with the %1$d placeholder makes yearPickerFirst true, so the year
                    // goes in the first picker. A title such as "January %1$d" gives false, and
                    // the month goes first.
                    val monthFormat = localizedContext.getString(R.string.januaryMonthTitle)
                    val yearPickerFirst = monthFormat.trim().toString().startsWith("%1\$d", false)

                    // Built here and passed to the OK button's listener below, together with the
                    // dialog and both pickers.
                    val onMonthPicked = CalendarFragmentAction2(calendarFragment, 7)
                    dialog = Dialog(context, R.style.DialogThemeNumberPicker)
                    val view = LayoutInflater.from(context).inflate(R.layout.layout_month_picker, null, false)
                    // Tracks the view being looked up so the error names the first one missing.
                    var missingId = R.id.first_number_picker
                    val firstNumberPicker = m0_2.v(R.id.first_number_picker, view) as NumberPicker?
                    if (firstNumberPicker != null) {
                        missingId = R.id.ll_button
                        if (m0_2.v(R.id.ll_button, view) as LinearLayout? != null) {
                            missingId = R.id.second_number_picker
                            val secondNumberPicker = m0_2.v(R.id.second_number_picker, view) as NumberPicker?
                            if (secondNumberPicker != null) {
                                missingId = R.id.tv_cancel
                                val tvCancel = m0_2.v(R.id.tv_cancel, view) as MaterialButton?
                                if (tvCancel != null) {
                                    missingId = R.id.tv_ok
                                    val tvOk = m0_2.v(R.id.tv_ok, view) as MaterialButton?
                                    if (tvOk != null) {
                                        // setContentView runs only after every required child has
                                        // been found, and the inflated root must be a
                                        // ConstraintLayout for this cast to succeed.
                                        dialog.setContentView(view as ConstraintLayout)
                                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                        d_2.u0(dialog)

                                        val dateFormatSymbols = DateFormatSymbols(locale)
                                        // shortMonths usually returns 13 entries with an empty
                                        // last one, so the filter typically leaves 12 names and
                                        // maxValue becomes 11.
                                        val monthList = dateFormatSymbols.shortMonths.filter { it.isNotEmpty() }.toTypedArray()

                                        val yearPicker = if (yearPickerFirst) firstNumberPicker else secondNumberPicker
                                        val monthPicker = if (yearPickerFirst) secondNumberPicker else firstNumberPicker
                                        // Month indices start at 0, like Calendar.MONTH, and
                                        // maxValue follows the count of non-empty entries in the
                                        // locale's short-month array.
                                        monthPicker.minValue = 0
                                        monthPicker.displayedValues = monthList
                                        monthPicker.maxValue = monthList.size - 1
                                        monthPicker.value = value.get(Calendar.MONTH)
                                        // The year range is fixed at 2000 through 2079;
                                        // NumberPicker keeps its value inside min..max, so a
                                        // selected year outside that range is not shown as itself.
                                        yearPicker.minValue = 2000
                                        yearPicker.maxValue = 2079
                                        yearPicker.value = value.get(Calendar.YEAR)

                                        // Both buttons get the same 400 ms interval; cancel
                                        // receives only the dialog, while OK also receives the
                                        // callback and both pickers.
                                        tvCancel.setOnDebouncedClick(
                                            400L, DialogDismissClickListener(dialog, 2)
                                        )
                                        tvOk.setOnDebouncedClick(
                                            400L, DatePickerConfirmListener(
                                                onMonthPicked,
                                                dialog,
                                                monthPicker,
                                                yearPicker
                                            )
                                        )
                                        dialog.show()
                                        d_2.t0(dialog)
                                        // The shown dialog is stored on the fragment before
                                        // returning, so the throw below is reached only on a
                                        // failed lookup.
                                        calendarFragment.monthPickerDialog = dialog
                                        return Unit
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup came back null; missingId then names the first
                    // absent view, and getResourceName turns it into a readable ID for the
                    // message.
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                    )
                }
                // Reached only when the toolbar context is null, so this sets the fragment's
                // stored dialog to null.
                calendarFragment.monthPickerDialog = dialog
                Unit
            }
            14 -> {
                val entity = first as EventEntity
                val calendarFragment = second as CalendarFragment
                (calendarFragment.eventController.value as EventController).handleEvent(entity)
                Unit
            }
            15 -> {
                val webViewFragment = first as WebViewFragment
                val webView = second as WebView
                // Binding is read only while the fragment still has a view; once the view is gone
                // the branch does nothing and returns Unit.
                if (webViewFragment.view != null) {
                    webViewFragment.binding.layoutSwipe.isRefreshing = false
                    // Each arrow gets the floating-button color when that navigation is possible
                    // and the hint color when it is not, re-resolved from the theme on every call.
                    if (webView.canGoBack()) {
                        webViewFragment.binding.itBack.setColorFilter(
                            AppUtils.resolveThemeColor(
                                R.attr.colorBackgroundFloatingButton,
                                webViewFragment.requireContext()
                            )
                        )
                    } else {
                        webViewFragment.binding.itBack.setColorFilter(
                            AppUtils.resolveThemeColor(
                                R.attr.colorTextHint,
                                webViewFragment.requireContext()
                            )
                        )
                    }
                    if (webView.canGoForward()) {
                        webViewFragment.binding.itForward.setColorFilter(
                            AppUtils.resolveThemeColor(
                                R.attr.colorBackgroundFloatingButton,
                                webViewFragment.requireContext()
                            )
                        )
                    } else {
                        webViewFragment.binding.itForward.setColorFilter(
                            AppUtils.resolveThemeColor(
                                R.attr.colorTextHint,
                                webViewFragment.requireContext()
                            )
                        )
                    }
                }
                Unit
            }
            16 -> {
                val fragment = first as GeneralSettingFragment
                val host = second as ComponentContextWrapper
                val message = fragment.getString(R.string.messageAddContactBirthdaySuccess)
                // The toast uses host as its context, while the text comes from the fragment's
                // resources.
                Toast.makeText(host, message, Toast.LENGTH_SHORT).show()
                Unit
            }
            // SealedClassSerializer's lazy descriptor (serial name = first): the library builds it.
            17 -> (second as kotlinx.serialization.SealedClassSerializer<*>).descriptor
            18 -> {
                val serializer = first as a0_2<*>
                val serialName = second as String
                // An overriding descriptor read through getField is returned as is. Only when it
                // is null is a fresh enum descriptor built from the serializer's values, one
                // non-optional element per constant name. For example, values [A, B] give a
                // descriptor with 2 elements named A and B.
                var descriptor: d1_2? = app.ui.internal.ComposeNodeCalls.getField(serializer, "overriddenDescriptor") as kotlinx.serialization.internal.EnumDescriptor?
                if (descriptor == null) {
                    val values = app.ui.internal.ComposeNodeCalls.getField(serializer, "values") as Array<Enum<*>>
                    descriptor = kotlinx.serialization.internal.EnumDescriptor(serialName, values.size)
                    for (value in values) {
                        descriptor.addElement(value.name, false)
                    }
                }
                descriptor
            }
            19 -> {
                val serialName = first as String
                val serializer = second as kotlinx.serialization.internal.ObjectSerializer<*>
                // The serializer is wrapped as MultiActionFunction kind 20 and passed to d_2.R
                // with the serial name, StructureKind.OBJECT and an empty descriptor array.
                d_2.R(serialName, StructureKind.OBJECT, arrayOf<SerialDescriptor>(), MultiActionFunction(serializer, 20))
            }
            20 -> {
                val descriptor = first as SerialDescriptor
                val json = second as kotlinx.serialization.json.Json
                // Maps each alternative JSON name to the index of the element declaring it;
                // LinkedHashMap keeps insertion order.
                val names: MutableMap<String, Int> = LinkedHashMap()
                descriptor.namingStrategy(json)
                val elementsCount = descriptor.elementsCount
                for (index in 0 until elementsCount) {
                    val jsonNamesList = ArrayList<s_2>()
                    for (annotation in descriptor.getElementAnnotations(index)) {
                        if (annotation is s_2) {
                            jsonNamesList.add(annotation)
                        }
                    }
                    // singleOrNull yields null when an element has zero JsonNames annotations or
                    // more than one, so such elements add no names.
                    val jsonNames = jsonNamesList.singleOrNull() as s_2?
                    if (jsonNames != null) {
                        for (name in jsonNames.names) {
                            val entity = if (descriptor.kind == kotlinx.serialization.descriptors.SerialKind.ENUM) "enum value" else "property"
                            // A name already present, whether from another element or repeated on
                            // the same element, raises JsonException naming both elements. For
                            // example, if element 0 and element 2 both list "id", the insert for
                            // element 2 throws.
                            if (names.containsKey(name)) {
                                throw kotlinx.serialization.json.internal.JsonException("The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the names for $entity ${descriptor.getElementName((names.getValue(name) as Number).toInt())} in $descriptor")
                            }
                            names[name] = index
                        }
                    }
                }
                // When no element declared alternative names, a shared empty map is returned in
                // place of the mutable one.
                if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            21 -> {
                val regex = first as Regex
                val input = second as String
                // Searches from index 0 and returns null when the input holds no match.
                regex.find(input, 0)
            }
            // Ktor Url's lazy encodedPath over its own path segments (first).
            else -> (second as Url).encodedPath
        }
    }
}
