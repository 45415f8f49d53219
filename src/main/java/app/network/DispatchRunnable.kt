/*
 * Wraps two objects, an int and an opcode in a Runnable so that one class can carry many unrelated
 * deferred actions. When it runs, run() casts the two objects to the types its branch needs and
 * passes the int as a flag, position, request code, height or percentage. Opcodes 0 through 11
 * each have their own branch. Any other value forwards the int and second object to the
 * diagnostics callback read from a profile-installer writer. A mismatch between opcode and
 * arguments is not caught when the object is built; it throws ClassCastException only when run()
 * executes.
 */
package app.network

import android.content.IntentSender
import android.os.Bundle
import android.widget.ImageView

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.common.util.concurrent.ListenableFuture
import com.inmobi.media.Ej
import com.inmobi.media.ib_2
import com.inmobi.media.ik_2
import com.inmobi.media.t2_2
import com.fenbevik.my.calendar.views.setting.design.wallpaper.WallPaperFragment

import app.binding.FragmentWallpaperBinding as WallPaperBinding
import app.calendar.eventsheet.MainActivityCallbacks
import app.calendar.month.MultipleMonthFragment
import app.calendar.ui.MonthViewModel
import androidx.profileinstaller.DeviceProfileWriter as Dispatcher
import androidx.profileinstaller.ProfileInstaller
import androidx.media3.common.FlagSet
import androidx.media3.common.util.ListenerSet
import app.ui.internal.ComposeNodeCalls

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException

/** Runs one of several bundled callbacks, chosen by [opcode]. */
class DispatchRunnable(
    val firstArg: Any?,
    val intArg: Int,
    val secondArg: Any?,
    val opcode: Int
) : Runnable {

    /**
     * Takes the two objects before the int and only reorders them into the primary constructor, so
     * both argument orders build the same runnable.
     */
    constructor(firstArg: Any?, secondArg: Any?, intArg: Int, opcode: Int) : this(firstArg, intArg, secondArg, opcode)

    override fun run() {
        when (opcode) {
            0 -> {
                // Released holders are skipped. Each live holder adds intArg to its flags unless
                // intArg is -1, which means no flag. It is then marked as needing an
                // iteration-finished event before its listener receives the event. The fields are
                // reached by name, so renaming them breaks this only at run time.
                val holders = firstArg as CopyOnWriteArraySet<*>
                val vm = secondArg as ListenerSet.Event<Any?>
                for (holder in holders) {
                    if (ComposeNodeCalls.getField(holder, "released") as Boolean) continue
                    if (intArg != -1) (ComposeNodeCalls.getField(holder, "flagsBuilder") as FlagSet.Builder).add(intArg)
                    ComposeNodeCalls.setField(holder, "needsIterationFinishedEvent", true)
                    vm.invoke(ComposeNodeCalls.getField(holder, "listener"))
                }
            }

            // The int goes between the placer and the collection, matching the helper's parameter
            // order.
            1 -> MaxAdPlacer.b(firstArg as MaxAdPlacer, intArg, secondArg as Collection<*>)
            2 -> {
                val host = firstArg as androidx.activity.result.ActivityResultRegistry
                val value = (secondArg as androidx.activity.result.contract.ActivityResultContract.SynchronousResult<*>).value as Serializable
                // A request code with no mapped key drops the result. With no callback registered,
                // the value is parked; otherwise it is delivered only if the key was still
                // launched, so at most once (the registry's own dispatchResult; its maps are private).
                host.dispatchResult(intArg, value)
            }

            3 -> {
                // Reports a failed IntentSender launch as result code 0
                // (Activity.RESULT_CANCELED), with an intent whose action and extra carry the
                // exception, so the caller sees it through the normal result path.
                val host = firstArg as androidx.activity.result.ActivityResultRegistry
                val ex = secondArg as IntentSender.SendIntentException
                host.dispatchResult(
                    intArg, 0, android.content.Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", ex)
                )
            }

            4 -> {
                val fragment = firstArg as MultipleMonthFragment
                val midnight = secondArg as Long
                // This runs after being posted, so a fragment whose view is already destroyed is
                // left untouched.
                if (fragment.view == null) return
                val holder = fragment.findRowForDate(midnight)
                if (holder != null) holder.monthRowView.selectDate(null, holder.adapter.showWeekdays)
                // The row for intArg is rebound with a false payload after the selection in the
                // row holding midnight is cleared.
                fragment.adapter?.notifyItemChanged(intArg, false)
                for (child in fragment.parentFragmentManager.fragments) {
                    val monthFragment = child as? MultipleMonthFragment ?: continue
                    // Edge rows are refreshed in neighbouring month fragments too. Position 0
                    // makes the previous month (monthIndex - 1) rebind its second-to-last item,
                    // and position itemCount - 2 makes the next month rebind item 0. For example,
                    // with 6 items, intArg 4 refreshes item 0 of monthIndex + 1.
                    when {
                        intArg == 0 && monthFragment.monthIndex == fragment.monthIndex - 1 ->
                            monthFragment.adapter?.let { it.notifyItemChanged(it.itemCount - 2, false) }

                        // With no adapter, itemCount counts as 0, so the target is -2 and no
                        // position matches.
                        intArg == (fragment.adapter?.itemCount ?: 0) - 2 &&
                                monthFragment.monthIndex == fragment.monthIndex + 1 ->
                            monthFragment.adapter?.notifyItemChanged(0, false)
                    }
                }
            }

            // Both helpers receive the objects in the order they declare and do all the work
            // themselves.
            5 -> ib_2.a(firstArg as Ej, secondArg as ib_2, intArg)
            6 -> t2_2.a(firstArg as t2_2, secondArg as Ej, intArg)
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val pending = firstArg as fi.v_2<Any?>
                @Suppress("UNCHECKED_CAST")
                val future = secondArg as ListenableFuture<out Any?>
                try {
                    // A cancelled source clears l and cancels the pending future without
                    // interrupting it.
                    if (future.isCancelled) {
                        pending.l = null
                        pending.cancel(false)
                    } else {
                        try {
                            // ExecutionException is unwrapped so the pending future gets the
                            // underlying cause, while any other throwable is passed on as is.
                            pending.r(intArg, fi.o0_2.c(future))
                        } catch (e: ExecutionException) {
                            pending.u(e.cause)
                        } catch (t: Throwable) {
                            pending.u(t)
                        }
                    }
                } finally {
                    // s(null) runs on every path, whether the source was cancelled, succeeded or
                    // failed.
                    pending.s(null)
                }
            }

            8 -> {
                val listener = firstArg as MainActivityCallbacks
                val dialog = secondArg as android.app.Dialog
                // The listener gets the chosen index before the dialog closes.
                listener.invoke(intArg)
                dialog.dismiss()
            }

            9 -> {
                val fragment = firstArg as WallPaperFragment
                val binding = secondArg as WallPaperBinding
                // A height of zero or less keeps the previous wallpaperHeight.
                if (intArg > 0) fragment.wallpaperHeight = intArg.toFloat()
                val ratio = fragment.preferences().sharedPreferences.getString("KEY_BG_RATIO", "1:1") ?: "1:1"
                val view = binding.ivWallpaper
                val layoutParams = view.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = ratio
                // Reassigning the params makes the view lay out again with the new ratio.
                view.layoutParams = layoutParams
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                val adapter = fragment.calendarAdapter
                if (adapter != null) {
                    val vm = fragment.wallpaperViewModel
                    // Integer division spreads the height over the events: 600 with 7 events gives
                    // rows of 85, dropping the remainder.
                    val newHeight = intArg / vm.eventsFlow.value.size
                    // needsResize is computed before rowHeight is overwritten, so it is true only
                    // when the height actually changes.
                    adapter.needsResize = adapter.rowHeight != newHeight
                    adapter.rowHeight = newHeight
                    adapter.showHeader = false
                    adapter.notifyDataSetChanged()
                }
            }

            10 -> {
                // Behaves exactly like opcode 0.
                val holders = firstArg as CopyOnWriteArraySet<*>
                val vm = secondArg as ListenerSet.Event<Any?>
                for (holder in holders) {
                    if (ComposeNodeCalls.getField(holder, "released") as Boolean) continue
                    if (intArg != -1) (ComposeNodeCalls.getField(holder, "flagsBuilder") as FlagSet.Builder).add(intArg)
                    ComposeNodeCalls.setField(holder, "needsIterationFinishedEvent", true)
                    vm.invoke(ComposeNodeCalls.getField(holder, "listener"))
                }
            }

            // intArg is the new percentage, and the Bundle travels with it to the listener.
            11 -> (firstArg as ik_2).onGreatestScrollPercentageIncreased(intArg, secondArg as Bundle)
            else -> (ComposeNodeCalls.getField(firstArg as Dispatcher, "mDiagnostics") as ProfileInstaller.DiagnosticsCallback).onResultReceived(intArg, secondArg)
        }
    }
}
