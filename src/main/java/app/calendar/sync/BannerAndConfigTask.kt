/*
 * Runs one of several unrelated jobs, picked by the integer given at construction, on two untyped
 * values that each branch casts to the types it needs. The jobs are: placing a loaded banner in
 * its container and sizing it, filtering a region list by a query, queuing remote config blobs for
 * prefetch, checking stored preference keys, snapshotting two files, deriving an AES key from a
 * password, and running a blocking block under a coroutine scope. The branches share no state.
 * Each result comes back as Any?, and branches that only have side effects return Unit.
 */
package app.calendar.sync

import ads.AdContainerView
import ads.AdHolder
import ads_mobile_sdk.ck1
import ads_mobile_sdk.f01
import ads_mobile_sdk.f0_2
import ads_mobile_sdk.k33
import ads_mobile_sdk.r_2
import ads_mobile_sdk.vf0
import ads_mobile_sdk.zz0
import android.app.Activity
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import banner.LoadedBannerAd
import blob.BlobPrefetcher
import blob.ConfigRequest
import app.remoteconfig.Priority
import blob.RemoteConfigBlobRef
import callback.InputEventCallback
import com.google.android.gms.internal.measurement.u0_2
import com.revenuecat.purchases.common.remoteconfig.e_2
import files.FileSnapshot
import files.FileStats
import java.io.File
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runInterruptible
import levels.LogLevel
import logging.LogConfig
import migration.MigrationKeys
import prefs.PreferenceSnapshot
import search.ListItem
import search.RegionListViewModel
import search.RegionalItem
import state.DataState
import state.VersionedState

class BannerAndConfigTask(
    private val caseIndex: Int,
    private val input: Any?,
    private val arg: Any?,
) {
    /**
     * A wrong type in input or arg makes the chosen branch fail with ClassCastException, and any
     * caseIndex outside 0 to 9 falls to the last branch.
     */
    suspend fun invokeSuspend(): Any? {
        when (caseIndex) {
            0 -> {
                (input as InputEventCallback).invoke((arg as Ref.ObjectRef<*>).element)
                return Unit
            }
            1 -> {
                val container = input as AdContainerView
                val holder = arg as AdHolder
                val context = container.context
                val activity = context as? Activity
                // Old children are cleared before the new banner is added, so the container holds
                // only the banner added below.
                container.removeAllViews()
                container.ad = holder
                val adImpl = holder as k33
                val banner = adImpl.c
                // The size comes from a lazily set field, and a null size leaves the container
                // with no minimum dimensions.
                val size = (adImpl.e.u.a("The backing field has not yet been initialized.") as ck1).m()
                if (container.ad == null) {
                    container.setMinimumHeight(0)
                    container.setMinimumWidth(0)
                } else if (size == null) {
                    container.setMinimumHeight(0)
                    container.setMinimumWidth(0)
                } else {
                    val ctx = container.getContext()
                    val resources = ctx.getResources()
                    val displayMetrics = resources.getDisplayMetrics()
                    // Unit 1 converts dp to pixels and ceil rounds up, so 50 dp at density 2.625
                    // gives 131.25 and a minimum height of 132 px.
                    container.setMinimumHeight(
                        ceil(
                            TypedValue.applyDimension(1, size.height, displayMetrics),
                        ).toInt(),
                    )
                    val ctx2 = container.getContext()
                    val resources2 = ctx2.getResources()
                    val displayMetrics2 = resources2.getDisplayMetrics()
                    container.setMinimumWidth(
                        ceil(
                            TypedValue.applyDimension(1, size.width, displayMetrics2),
                        ).toInt(),
                    )
                }
                container.requestLayout()
                // Only an Activity context is reported to the component with the CREATED state,
                // and other contexts skip this step.
                if (activity != null) {
                    val component = zz0.a()
                    ((component as vf0).E.get() as f0_2).a(
                        activity,
                        r_2.CREATED,
                    )
                }
                val parent = banner.getParent()
                // A view can have only one parent, and addView throws IllegalStateException for a
                // view that is still attached elsewhere. The banner is therefore detached first,
                // and the source named in its response info is logged.
                if (parent is ViewGroup) {
                    val responseInfo = (holder as LoadedBannerAd).loadedAd().getResponseInfo()
                    val s = responseInfo.b()
                    f01.c(
                        "Banner view provided from " + s + " already has a parent view. Removing its old parent.",
                        null,
                    )
                    parent.removeView(banner)
                }
                container.addView(banner)
                return Unit
            }
            // Accepts only data states that are not newer than the reference state
            2 -> return input is DataState && input.version <= (arg as VersionedState).version
            3 -> {
                val model = arg as RegionListViewModel
                val list = model.allItems
                val query = input as String
                // A blank query, meaning empty or whitespace only, clears the search flag and
                // shows a copy of every item, including items that are not regional.
                val isBlankQuery = query.isBlank()
                val arrayList: List<ListItem>
                if (isBlankQuery) {
                    model.isSearching = false
                    arrayList = list.toList()
                } else {
                    model.isSearching = true
                    val arrayList2 = ArrayList<ListItem>()
                    // During a search, any item that is not a RegionalItem is dropped. A
                    // RegionalItem is kept only if its entry is enabled and its name contains the
                    // query, ignoring case, so "ber" keeps an enabled "Berlin".
                    for (next in list) {
                        if (next is RegionalItem) {
                            val regional = next.entry
                            if ((!regional.isDisabled)) {
                                if (regional.name.contains(query, true)) {
                                    arrayList2.add(next)
                                }
                            }
                        }
                    }
                    arrayList = arrayList2
                }
                // Assigning the value replaces the whole displayed list with the result.
                model.displayedItems.value = arrayList
                return Unit
            }
            4 -> {
                val list3 = input as ArrayList<*>
                val prefetcher = arg as BlobPrefetcher
                var count = 0
                val it = list3.iterator()
                while (true) {
                    if (!it.hasNext()) {
                        break
                    } else {
                        // Each element must be a String. Refs that do not match the pattern, or
                        // are already cached, are skipped, so count covers only newly queued
                        // blobs: three matching refs with one of them cached gives 2.
                        val ref = it.next() as String
                        if ((RemoteConfigBlobRef.refPattern.matches(ref))) {
                            val cache = prefetcher.cache
                            if (!cache.contains(ref)) {
                                prefetcher.enqueue(ref, Priority.LOW)
                                count++
                            }
                        }
                    }
                }
                val verbose = LogLevel.VERBOSE
                val currentLevel = LogConfig.logLevel
                // The message is written only when the configured level is VERBOSE or comes before
                // it in the enum order.
                if ((currentLevel.compareTo(verbose) <= 0)) {
                    val tag = u0_2.p(verbose, StringBuilder("[Purchases] - "))
                    val msg = "Enqueued " + count + " remote config blob(s) for prefetch."
                    Log.v(tag, msg)
                }
                return Unit
            }
            5 -> {
                val manager = input as e_2
                // When the flag is off, nothing is requested and the branch returns null.
                return if (manager.l_2) manager.g.a(arg as ConfigRequest) else null
            }
            // True when any requested key is missing from the stored preferences
            6 -> {
                // Stored keys are reduced to their names so they can be compared with the
                // requested strings.
                val iterable = (input as PreferenceSnapshot).asMap().keys
                val keyNames = ArrayList<String>(iterable.size)
                val keyIterator = iterable.iterator()
                while (keyIterator.hasNext()) {
                    keyNames.add(keyIterator.next().name)
                }
                val set: Set<*> = arg as Set<*>
                // This is an identity check. The ALL_KEYS set object itself always counts as
                // missing without looking at stored keys, while an empty set of any other identity
                // returns false.
                if ((set !== MigrationKeys.ALL_KEYS)) {
                    for (key in set) {
                        if ((!keyNames.contains(key as String))) {
                            return true
                        }
                    }
                    return false
                }
                return true
            }
            7 -> {
                val f = input as File
                val f2 = arg as File
                // Each file is paired with stats collected at this moment, input first and then
                // arg.
                val first = FileSnapshot(f, FileStats.collect(f))
                val second = FileSnapshot(f2, FileStats.collect(f2))
                return Pair(first, second)
            }
            8 -> {
                val bytes = (input as String).toByteArray(Charsets.UTF_8)
                // The UTF-8 bytes of input are the salt and arg is the password. PBKDF2 with
                // HMAC-SHA256 runs 100000 iterations, and its 256 output bits are used directly as
                // the AES key.
                val spec = PBEKeySpec(arg as CharArray, bytes, 100000, 256)
                val encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
                return SecretKeySpec(encoded, "AES")
            }
            9 -> throw NullPointerException()
            else -> {
                // The block runs in the scope's coroutine context, including its dispatcher, and
                // its return value becomes the result.
                val scope = input as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val block = arg as () -> Any?
                // Interrupts the blocking call when the surrounding coroutine is cancelled
                return runInterruptible(scope.coroutineContext) { block() }
            }
        }
    }
}
