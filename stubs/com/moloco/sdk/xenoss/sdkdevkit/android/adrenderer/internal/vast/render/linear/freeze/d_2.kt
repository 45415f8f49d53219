/*
 * Gathers static helpers: some forward straight to Room, core-ktx, fragment-ktx and
 * kotlinx.serialization calls, and the rest build the app's dialogs or read a CSV backup. The
 * width helpers t0 and u0 size a dialog's window after it exists, using full width when the screen
 * is under 600 dp wide and a fraction of it otherwise, so the dialog builders call them around
 * show(). The backup reader p0 returns null unless the first line equals the zero-padded hex MD5
 * of the header and records, and it also returns null when any field fails to parse. The top-level
 * extensions at the end all route into v0 and w0.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import click.setSafeOnClickListener
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.LayoutDialogUpdateEventRepeatBinding
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * R8 merged many small helpers into this one object. Each member maps its R8 name to the real
 * library call, or (for the app's own dialogs and the CSV backup reader) does what the readable
 * copy in AbstractEncoder.Companion does (named in each comment). AbstractEncoder.kt itself needs
 * Compose/Media3/Moloco parts and stays out of the build, so the app's callers use this object.
 */
object d_2 {
    private const val COMPACT_WIDTH_DP = 600

    /** Room 2.7 androidx.room.util.getColumnIndexOrThrow. */
    @JvmStatic
    fun f0(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    /** Room 2.7 androidx.room.util.getColumnIndex (-1 when missing; also finds "`name`"). */
    @JvmStatic
    fun V(statement: SQLiteStatement, name: String): Int = getColumnIndex(statement, name)

    /** androidx.core.os.bundleOf (AbstractEncoder.toBundle). */
    @JvmStatic
    fun T(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** AbstractEncoder.parseColorOrDefault: "#rrggbb" or "rrggbb", black when it does not parse. */
    @JvmStatic
    fun K(color: String): Int = try {
        Color.parseColor(if (color.startsWith("#")) color else "#$color")
    } catch (e: Throwable) {
        Color.BLACK
    }

    /** AbstractEncoder.removeFromParent. */
    @JvmStatic
    fun N(view: View?) {
        val parent = view?.parent
        if (parent is ViewGroup) parent.removeView(view)
    }

    /** AbstractEncoder.conflateOnMain: kotlinx conflate().flowOn(Dispatchers.Main). */
    @JvmStatic
    fun <T> P(flow: Flow<T>): Flow<T> = flow.conflate().flowOn(Dispatchers.Main)

    /** kotlinx.serialization buildSerialDescriptor with a builder (AbstractEncoder.buildDescriptor). */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun R(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (ClassSerialDescriptorBuilder) -> Any?,
    ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }

    /** kotlinx.serialization buildSerialDescriptor without elements (buildDescriptorWithoutElements). */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun S(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters)

    /** AbstractEncoder.buildPlayStoreIntent: Play Store details page for a package. */
    @JvmStatic
    fun E0(packageName: String, referrerUrl: String, params: Map<String?, String?>?): Intent {
        val builder = Uri.Builder().scheme("https").authority("play.google.com")
            .path("store/apps/details")
            .appendQueryParameter("id", packageName)
            .appendQueryParameter("referrer", referrerUrl)
        params?.forEach { (key, value) ->
            if (key != "id" && key != "referrer") builder.appendQueryParameter(key, value)
        }
        return Intent(Intent.ACTION_VIEW, builder.build()).setPackage("com.android.vending")
    }

    /** androidx.fragment.app.setFragmentResult (fragment-ktx). */
    @JvmStatic
    fun r0(fragment: Fragment, requestKey: String, result: Bundle) =
        fragment.setFragmentResult(requestKey, result)

    /** androidx.fragment.app.setFragmentResultListener (fragment-ktx). */
    @JvmStatic
    fun s0(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) =
        fragment.setFragmentResultListener(requestKey, listener)

    private fun isCompact(context: Context): Boolean {
        val metrics = context.resources.displayMetrics
        return metrics.widthPixels / metrics.density < COMPACT_WIDTH_DP
    }

    private fun Dialog.widthFraction(fraction: Double) {
        val width = if (isCompact(context)) ViewGroup.LayoutParams.MATCH_PARENT
        else (context.resources.displayMetrics.widthPixels * fraction).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** AbstractEncoder.setHalfWidthLayout: full width on compact screens, half otherwise. */
    @JvmStatic
    fun t0(dialog: Dialog) = dialog.widthFraction(0.5)

    /** AbstractEncoder.setSeventyPercentWidth: full width on compact screens, 70% otherwise. */
    @JvmStatic
    fun u0(dialog: Dialog) = dialog.widthFraction(0.7)

    /** AbstractEncoder.showOkDialog: a notice with one OK button. */
    @JvmStatic
    fun v0(context: Context, title: String?, message: String?, onOk: () -> Any?) {
        val dialog = MaterialAlertDialogBuilder(context, 0)
            .setMessage(message)
            .setTitle(title)
            .setPositiveButton(context.getString(R.string.ok)) { d, _ -> onOk(); d.dismiss() }
            .create()
        dialog.show()
        dialog.findViewById<View>(R.id.contentPanel)?.minimumHeight = 0
    }

    /** AbstractEncoder.showTwoButtonDialog: a confirm question with positive/negative buttons. */
    @JvmStatic
    fun w0(
        context: Context,
        title: String?,
        positiveText: String?,
        negativeText: String?,
        onNegative: () -> Any?,
        onPositive: () -> Any?,
    ) {
        val dialog = MaterialAlertDialogBuilder(context, 0)
            .setTitle(title)
            .setPositiveButton(positiveText) { d, _ -> onPositive(); d.dismiss() }
            .setNegativeButton(negativeText) { d, _ -> onNegative(); d.dismiss() }
            .setCancelable(false)
            .create()
        dialog.show()
        dialog.findViewById<View>(R.id.contentPanel)?.minimumHeight = 0
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setSingleLine(true)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setSingleLine(true)
    }

    /** AbstractEncoder.createLoadingDialog: a shown, non-cancelable progress spinner. */
    @JvmStatic
    fun x0(context: ContextWrapper): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(1)
        dialog.setContentView(dialog.layoutInflater.inflate(R.layout.layout_progress, null, false))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    /** AbstractEncoder.showBackupOptionsDialog: title, two options and cancel; shown. */
    @JvmStatic
    fun y0(
        activity: Context,
        title: String?,
        option1: String?,
        option2: String?,
        onOption1: () -> Any?,
        onOption2: () -> Any?,
    ): Dialog {
        val dialog = Dialog(activity, R.style.ThemeOverlay_MyCalendar_Dialog)
        dialog.requestWindowFeature(1)
        dialog.setCancelable(false)
        val view = dialog.layoutInflater.inflate(R.layout.dialog_selected_backup_data, null, false)
        dialog.setContentView(view)
        view.requireViewById<TextView>(R.id.tv_title_backup_data).text = title
        val option1View = view.requireViewById<TextView>(R.id.tv_option_1)
        val option2View = view.requireViewById<TextView>(R.id.tv_option_2)
        option1View.text = option1
        option2View.text = option2
        option1View.setSafeOnClickListener(400L) { onOption1(); dialog.dismiss() }
        option2View.setSafeOnClickListener(400L) { onOption2(); dialog.dismiss() }
        view.requireViewById<View>(R.id.tv_cancel).setSafeOnClickListener(400L) { dialog.dismiss() }
        u0(dialog)
        dialog.show()
        return dialog
    }

    /** AbstractEncoder.showFirstTutorialDialog: a message with OK, shown, 70% wide. */
    @JvmStatic
    fun z0(context: Context, message: String?, onOk: () -> Any?): AlertDialog {
        val builder = MaterialAlertDialogBuilder(context, 0)
        val view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_first_tutorial, null, false)
        view.requireViewById<TextView>(R.id.tv_message).text = message
        builder.setView(view)
        builder.setPositiveButton(R.string.ok) { d, _ -> onOk(); d.dismiss() }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.window?.setDimAmount(0.3f)
        dialog.show()
        u0(dialog)
        return dialog
    }

    /**
     * AbstractEncoder.createUpdateEventRepeatDialog: "this event only" / "all future events" for a
     * recurring event; the positive button passes true when "this event only" is checked.
     */
    @JvmStatic
    fun A0(
        wrapper: ContextWrapper,
        thisEventText: String?,
        allFutureEventText: String?,
        positiveText: String?,
        onConfirm: (Boolean) -> Any?,
    ): AlertDialog {
        val builder = MaterialAlertDialogBuilder(wrapper, 0)
        val binding = LayoutDialogUpdateEventRepeatBinding.inflate(LayoutInflater.from(builder.context))
        builder.setView(binding.root)
        binding.rbThisEvent.text = thisEventText
        binding.rbAllFutureEvent.text = allFutureEventText
        builder.setPositiveButton(positiveText) { d, _ ->
            onConfirm(binding.rbThisEvent.isChecked)
            d.dismiss()
        }
        builder.setNegativeButton(wrapper.getString(R.string.cancel)) { d, _ -> d.dismiss() }
        val dialog = builder.create()
        u0(dialog)
        dialog.show()
        return dialog
    }

    /** AbstractEncoder.createProgressDialog: a message with a spinner; not shown, not cancelable. */
    @JvmStatic
    fun Z(context: Context, message: String?): Dialog {
        val dialog = Dialog(context, R.style.ThemeOverlay_MyCalendar_Dialog)
        dialog.requestWindowFeature(1)
        val view = dialog.layoutInflater.inflate(R.layout.dialog_progress_message, null, false)
        view.requireViewById<TextView>(R.id.tv_message).text = message
        dialog.setContentView(view)
        dialog.setCancelable(false)
        return dialog
    }

    private fun String.stripCsvQuotes(): String {
        val cleaned = replace("\"\"", "\"")
        return if ((contains(",") || cleaned.contains("\n")) &&
            cleaned.length >= 2 && cleaned[0] == '"' && cleaned[cleaned.lastIndex] == '"'
        ) cleaned.substring(1, cleaned.length - 1) else cleaned
    }

    private fun String.hasBalancedQuotes(): Boolean = count { it == '"' } % 2 == 0

    /**
     * AbstractEncoder.parseBackupFile: the CSV backup (line 1 = MD5 of the rest less its final
     * line break, line 2 = header, then one event a record). Null when the checksum or a field
     * does not parse.
     */
    @JvmStatic
    fun p0(inputStream: ByteArrayInputStream): ArrayList<EventEntity>? {
        val content = StringBuilder()
        var checksum = ""
        var header = ""
        try {
            BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                reader.lineSequence().forEachIndexed { i, line ->
                    when (i) {
                        0 -> checksum = line
                        1 -> header = line
                        else -> content.append(line).append('\n')
                    }
                }
            }
        } catch (e: Exception) {
            return null
        }
        val checkedText = header + "\n" + content
        val digest = MessageDigest.getInstance("MD5")
            .digest(checkedText.substring(0, checkedText.length - 1).toByteArray(Charsets.UTF_8))
        if (checksum != BigInteger(1, digest).toString(16).padStart(32, '0')) return null
        val entities = ArrayList<EventEntity>()
        val current = EventEntity(title = null)
        try {
            var index = -1
            var pending = ""
            for (part in content.split(',')) {
                val field = pending + part
                if (!field.hasBalancedQuotes()) {
                    pending = "$field,"
                    continue
                }
                index++
                when (index) {
                    0 -> current.title = field.stripCsvQuotes()
                    1 -> current.color = field.toInt()
                    2 -> current.isAllDay = field.trim() == "true"
                    3 -> current.startTime = field.toLong()
                    4 -> current.endTime = field.toLong()
                    5 -> current.rRuleRepeat = field.stripCsvQuotes()
                    6 -> current.xDate = field.stripCsvQuotes().ifEmpty { null }
                    7 -> current.alert = field.ifEmpty { null }?.stripCsvQuotes()
                    8 -> current.place = field.stripCsvQuotes()
                    9 -> current.url = field.stripCsvQuotes()
                    10 -> {
                        // The note runs into the next record's title after a line break.
                        var note = ""
                        var noteDone = false
                        for (line in field.split('\n')) {
                            if (noteDone) continue
                            note = note + line + "\n"
                            if (note.hasBalancedQuotes()) {
                                current.note = note.substring(0, note.length - 1).stripCsvQuotes()
                                entities.add(current.clone())
                                noteDone = true
                            }
                        }
                        current.title = field.substring(note.length).stripCsvQuotes()
                        index = 0
                    }
                }
                pending = ""
            }
            return entities
        } catch (e: Exception) {
        }
        return null
    }
}

// The editor's names for three of these helpers (InputEventFragment imports them from this package).

/** A fragment result listener that hands over only the result Bundle (fragment-ktx). */
fun Fragment.consumeFragmentResult(requestKey: String, onResult: (Bundle) -> Unit) =
    setFragmentResultListener(requestKey) { _, result -> onResult(result) }

/** dismiss() that ignores a window already gone (the activity finished under the dialog). */
fun Dialog.dismissSafely() {
    runCatching { dismiss() }
}

/** d_2.w0: the two-button confirm dialog, the message as its text. */
fun Context.showD(
    message: String?,
    positiveButton: String?,
    negativeButton: String?,
    onNegative: () -> Any?,
    onPositive: () -> Any?,
) = d_2.w0(this, message, positiveButton, negativeButton, onNegative, onPositive)

/** d_2.v0 and d_2.w0 on a Context, as the delete page's actions call them. */
fun Context.v0(title: String?, message: String?, onOk: () -> Any?) = d_2.v0(this, title, message, onOk)

fun Context.w0(title: String?, positiveText: String?, negativeText: String?, onNegative: () -> Any?, onPositive: () -> Any?) =
    d_2.w0(this, title, positiveText, negativeText, onNegative, onPositive)
