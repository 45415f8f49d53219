/*
 * Holds one delegate object, chosen by whichever constructor runs, and provides player, flag,
 * scheduler, callback and drawing helpers. Each helper either casts `this` to a player type
 * (v4.p_2 or c0_2) or casts `delegate` to the type it expects. A helper therefore works only when
 * the instance or its delegate really has that type; otherwise the cast throws ClassCastException.
 * The skip-to-neighbour methods share one index lookup: the timeline is asked for the next or
 * previous index with repeat mode 1 replaced by 0, and -1 means there is no neighbour.
 */
package app.ads

import app.callbacks.t0_2
import ads_mobile_sdk.ci1
import ads_mobile_sdk.tr_2
import ads_mobile_sdk.ut_2
import ads_mobile_sdk.yw0
import app.holder.m1_2
import android.content.Context
import android.os.Bundle
import android.util.Pair
import c5.a1_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.Clock
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.measurement.internal.zzgu
import com.google.android.gms.measurement.internal.zzhz
import com.google.android.gms.measurement.internal.zzic
import java.util.ArrayList
import m4.m0_2
import m4.p0_2
import m4.q0_2
import net.jalvovia.a2
import net.jalvovia.c0_2
import net.jalvovia.n1_2
import net.jalvovia.v0_2
import net.jalvovia.z1_2
import ni.o0_2
import v4.g0_2
import v4.k0
import zr.b0_2

abstract class DelegateBase : a_2, t0_2, m0_2, n1_2, nf.m0_2 {
    /**
     * Assigned exactly once by a constructor. Different methods expect different types here: o0_2
     * for the bundle callbacks, tr_2/yw0 for flags, zzic for the scheduler, z1_2 for the
     * current-item queries, i4_2 for drawLayer and ut_2 for getInternalAd.
     */
    @JvmField
    val delegate: Any?

    constructor(value: Any?) {
        delegate = value
    }

    /**
     * True only when Z() is 3, X() is true and, after v0(), w0.n is 0; every other combination
     * returns false.
     */
    open fun isPlaying(): Boolean {
        val player = this as v4.p_2
        if (player.Z() == 3 && player.X()) {
            player.v0()
            if (player.w0.n == 0) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing when P() returns -1. Any other negative index fails the p4.b_2.d check. The
     * seek goes ahead only when the timeline is empty or the index is below its count o().
     */
    open fun seekTo(position: Long) {
        val player = this as v4.p_2
        val mediaItemIndex = player.P()
        player.v0()
        if (mediaItemIndex != -1) {
            p4.b_2.d(mediaItemIndex >= 0)
            val timeline: q0_2 = player.w0.a
            if (timeline.p() || mediaItemIndex < timeline.o()) {
                val analytics = player.O
                // The analytics event with code 23 is sent once: setting i to true makes later
                // seeks skip it.
                if (!analytics.i) {
                    val eventTime = analytics.b()
                    analytics.i = true
                    analytics.i(eventTime, -1, vj.c_2(23))
                }
                player.Z++
                if (player.b0()) {
                    p4.b_2.t("ExoPlayerImpl", "seekTo ignored because an ad is playing")
                    val update = bd.u_2(player.w0)
                    update.c(1)
                    val owner = player.m.a
                    owner.l.c(g5.q_2(29, owner, update))
                    return
                }
                val playbackInfo: g0_2 = player.w0
                val state = playbackInfo.e
                // Because && binds tighter than ||, state 3 always takes f(2), while state 4 takes
                // it only with a non-empty timeline; for example, state 4 with an empty timeline
                // keeps the info unchanged.
                val maskedInfo: g0_2 = if (state == 3 || state == 4 && !timeline.p()) player.w0.f(2) else playbackInfo
                val oldIndex = player.P()
                val newInfo: g0_2 = player.c0(maskedInfo, timeline, player.d0(timeline, mediaItemIndex, position))
                // The millisecond position is converted by p4.r_2.B before it is sent as message 3
                // together with the timeline and index.
                val positionUs = p4.r_2.B(position)
                player.n.h.a(3, v4.s_2(timeline, mediaItemIndex, positionUs)).b()
                player.t0(newInfo, 0, true, 1, player.T(newInfo), oldIndex)
                return
            }
        }
    }

    /**
     * Does nothing when the timeline is empty or h0() is true. The next index is looked up twice
     * with identical steps, and the second result decides the target.
     */
    open fun seekToNext() {
        val player = this as c0_2
        if (!player.W().p() && !player.h0()) {
            val timeline: a2 = player.W()
            val nextIndex: Int
            if (timeline.p()) {
                nextIndex = -1
            } else {
                val currentIndex = player.T()
                player.D0()
                val repeatMode = player.c0
                // Repeat mode 1 is looked up as mode 0, and every other mode is passed through
                // unchanged. The call e returns -1 when there is no next item.
                val lookupMode = if (repeatMode == 1) 0 else repeatMode
                player.D0()
                nextIndex = timeline.e(currentIndex, lookupMode, player.d0)
            }
            if (nextIndex != -1) {
                val currentTimeline: a2 = player.W()
                val targetIndex: Int
                if (currentTimeline.p()) {
                    targetIndex = -1
                } else {
                    val currentIndex = player.T()
                    player.D0()
                    val repeatMode = player.c0
                    val lookupMode = if (repeatMode == 1) 0 else repeatMode
                    player.D0()
                    targetIndex = currentTimeline.e(currentIndex, lookupMode, player.d0)
                }
                if (targetIndex != -1) {
                    // When the lookup lands on the current item, p0 is called with the current
                    // index and flag true instead of false.
                    if (targetIndex == player.T()) {
                        player.D0()
                        player.p0(-9223372036854775807L, player.T(), true)
                        return
                    }
                    player.D0()
                    player.p0(-9223372036854775807L, targetIndex, false)
                    return
                }
            } else if (isCurrentMediaItemLive() && isCurrentMediaItemDynamic()) {
                val currentIndex = player.T()
                player.D0()
                player.p0(-9223372036854775807L, currentIndex, false)
            }
        }
    }

    open fun seekBy(offsetMillis: Long) {
        val player = this as c0_2
        // Example: U() is 5000 and the offset is -8000, so the target is -3000 and is clamped to
        // 0. With a duration of 10000 and an offset of +8000, the target 13000 is clamped to
        // 10000.
        val target = player.U() + offsetMillis
        val duration = player.b0()
        // clamp to the known duration and never below zero
        val position = Math.max(if (duration != -9223372036854775807L) Math.min(target, duration) else target, 0L)
        val currentIndex = player.T()
        player.D0()
        player.p0(position, currentIndex, false)
    }

    /**
     * The previous index is found with the same repeat-mode mapping as seekToNext. A live item
     * that is not seekable only ever moves to the previous item. Any other item moves back only
     * within the first 3000 ms; otherwise it restarts at position 0.
     */
    open fun seekToPrevious() {
        val player = this as c0_2
        if (!player.W().p() && !player.h0()) {
            val timeline: a2 = player.W()
            val previousIndex: Int
            if (timeline.p()) {
                previousIndex = -1
            } else {
                val currentIndex = player.T()
                player.D0()
                val repeatMode = player.c0
                val lookupMode = if (repeatMode == 1) 0 else repeatMode
                player.D0()
                previousIndex = timeline.k(currentIndex, lookupMode, player.d0)
            }
            val hasPrevious = previousIndex != -1
            // In this branch, when no previous item exists, nothing happens at all: no restart at
            // 0.
            if (isCurrentMediaItemLive() && !isCurrentMediaItemSeekable()) {
                if (hasPrevious) {
                    val currentTimeline: a2 = player.W()
                    val targetIndex: Int
                    if (currentTimeline.p()) {
                        targetIndex = -1
                    } else {
                        val currentIndex = player.T()
                        player.D0()
                        val repeatMode = player.c0
                        val lookupMode = if (repeatMode == 1) 0 else repeatMode
                        player.D0()
                        targetIndex = currentTimeline.k(currentIndex, lookupMode, player.d0)
                    }
                    if (targetIndex != -1) {
                        if (targetIndex == player.T()) {
                            player.D0()
                            player.p0(-9223372036854775807L, player.T(), true)
                            return
                        }
                        player.D0()
                        player.p0(-9223372036854775807L, targetIndex, false)
                        return
                    }
                }
            } else {
                if (hasPrevious) {
                    val position = player.U()
                    player.D0()
                    // within the first 3 seconds, step back to the previous item instead of restarting
                    if (position <= 3000L) {
                        val currentTimeline: a2 = player.W()
                        val targetIndex: Int
                        if (currentTimeline.p()) {
                            targetIndex = -1
                        } else {
                            val currentIndex = player.T()
                            player.D0()
                            val repeatMode = player.c0
                            val lookupMode = if (repeatMode == 1) 0 else repeatMode
                            player.D0()
                            targetIndex = currentTimeline.k(currentIndex, lookupMode, player.d0)
                        }
                        if (targetIndex == -1) {
                            return
                        }
                        if (targetIndex == player.T()) {
                            player.D0()
                            player.p0(-9223372036854775807L, player.T(), true)
                            return
                        }
                        player.D0()
                        player.p0(-9223372036854775807L, targetIndex, false)
                        return
                    }
                }
                // Reached when there is no previous item or the position is above 3000. For
                // example, at 4000 ms the current item restarts from 0.
                val currentIndex = player.T()
                player.D0()
                player.p0(0L, currentIndex, false)
            }
        }
    }

    /**
     * The single item is wrapped by A into a list of size d. Each entry is converted by N.a, and
     * the whole list is then handed to r0.
     */
    open fun setMediaItemsList(mediaItem: v0_2) {
        val items: m1_2 = ai.m0_2.A(mediaItem)
        val player = this as c0_2
        player.D0()
        val sources = ArrayList<Any?>()
        for (i in 0 until items.d) {
            val item = items.get(i)
            sources.add(player.N.a(item))
        }
        player.r0(sources)
    }

    open fun checkOnScheduler() {
        // The scheduler g is first passed to the static zzic.i, and then its I() is called; the
        // delegate must be a zzic.
        val scheduler: zzhz = (delegate as zzic).g
        zzic.i(scheduler)
        scheduler.I()
    }

    open fun getFlagValue(key: String?, defaultValue: Any?, converter: nr.e_2): Any? {
        // A null lookup result yields defaultValue, so a stored value is returned only when it is
        // non-null.
        val value = ((delegate as tr_2) as yw0).a(key, converter)
        if (value == null) {
            return defaultValue
        }
        return value
    }

    override fun g(): zzae = throw NullPointerException()

    override fun h(): zzgu = throw NullPointerException()

    override fun j(): Clock = throw NullPointerException()

    override fun o(): zzhz = throw NullPointerException()

    /**
     * The three callbacks forward the bundle unchanged to the delegate, which must be an o0_2.
     */
    override fun onDismissed(bundle: Bundle?) = (delegate as o0_2).onDismissed(bundle)

    override fun onError(bundle: Bundle?) = (delegate as o0_2).onError(bundle)

    override fun onShown(bundle: Bundle?) = (delegate as o0_2).onShown(bundle)

    override fun q(): Context = throw NullPointerException()

    open fun removeMediaItems() {
        val player = this as v4.p_2
        player.v0()
        val holders = player.L
        val size = holders.size
        // The minimum with Int.MAX_VALUE is always size, so the range 0 to toIndex covers every
        // holder.
        val toIndex = Math.min(Int.MAX_VALUE, size)
        if (size > 0 && toIndex != 0) {
            val playbackInfo: g0_2 = player.w0
            val currentIndex = player.V(playbackInfo)
            val contentPosition = player.L(playbackInfo)
            val oldTimeline: q0_2 = playbackInfo.a
            val oldSize = holders.size
            player.Z++
            player.i0(toIndex)
            val newTimeline = k0(holders, player.d0)
            var periodPosition: Pair<Any, Long>
            // When both timelines are non-empty, the old position is mapped to a period uid. If
            // that uid is missing from the new timeline, G searches for a substitute index. A
            // found index starts at that window's position k; otherwise the index is -1 and the
            // position is the sentinel.
            if (!oldTimeline.p() && !newTimeline.p()) {
                periodPosition = oldTimeline.i(player.delegate as p0_2, player.K, currentIndex, p4.r_2.B(contentPosition))
                val uid = periodPosition.first
                if (newTimeline.b(uid) == -1) {
                    val newIndex = v4.t_2.G(player.delegate as p0_2, player.K, 0, false, uid, oldTimeline, newTimeline)
                    if (newIndex != -1) {
                        val window = player.delegate as p0_2
                        newTimeline.m(newIndex, window, 0L)
                        periodPosition = player.d0(newTimeline, newIndex, p4.r_2.J(window.k))
                    } else {
                        periodPosition = player.d0(newTimeline, -1, -9223372036854775807L)
                    }
                }
            } else {
                val unsetIndex = -1
                // If the list became empty, the index -1 and the sentinel position are used;
                // otherwise the current index and content position are kept.
                val becameEmpty = !oldTimeline.p() && newTimeline.p()
                periodPosition = player.d0(
                    newTimeline,
                    if (!becameEmpty) currentIndex else unsetIndex,
                    if (becameEmpty) -9223372036854775807L else contentPosition,
                )
            }
            var newInfo: g0_2 = player.c0(playbackInfo, newTimeline, periodPosition)
            val state = newInfo.e
            // Forces state 4 when the state is neither 1 nor 4, the whole list was removed and the
            // old index is out of range. Example: 3 items with current index 2 give a new count of
            // 0, and 2 >= 0, so f(4) applies.
            if (state != 1 && state != 4 && toIndex > 0 && toIndex == oldSize && currentIndex >= newInfo.a.o()) {
                newInfo = newInfo.f(4)
            }
            val shuffleOrder: a1_2 = player.d0
            val handler = player.n.h
            val message = p4.p_2.b()
            // Message 20 carries 0 and toIndex as its two int arguments and the shuffle order as
            // its object.
            message.a = handler.a.obtainMessage(20, 0, toIndex, shuffleOrder)
            message.b()
            // The third argument is true only when b.a of the new info differs from the current
            // w0.b.a.
            player.t0(newInfo, 0, !newInfo.b.a.equals(player.w0.b.a), 4, player.T(newInfo), -1)
        }
    }

    open fun drawLayer(scope: s1.u_2, radius: Float, color: Long) {
        val drawParams = scope.a
        val state = delegate as i4_2
        val bounded = state.a
        // A NaN radius is computed from the scope, the bounded flag and the size c(); any other
        // radius is converted by scope.s.
        val targetRadius = if (radius.isNaN()) l0.j_2.a(scope, bounded, drawParams.c()) else scope.s(radius)
        val alpha = ((state.c as z.d_2).d() as Number).toFloat()
        // An alpha of zero or below draws nothing.
        if (alpha > 0.0f) {
            val alphaColor = d1.p_2.a(color, alpha)
            if (bounded) {
                val width = c1.f_2.d(drawParams.c())
                val height = c1.f_2.b(drawParams.c())
                val context = drawParams.b
                // In the bounded case, the value from x() is saved and the draw is wrapped between
                // u().c() and u().n(), with h(1, 0, 0, width, height) issued first. B(previous)
                // restores the saved value afterwards.
                val previous = context.x()
                context.u().c()
                ((context.a as e7.e_2).b as i8.b_2).u().h(1, 0.0f, 0.0f, width, height)
                f1.c_2.a(scope, alphaColor, targetRadius, 0L, 124)
                context.u().n()
                context.B(previous)
                return
            }
            f1.c_2.a(scope, alphaColor, targetRadius, 0L, 124)
        }
    }

    open fun isCommandAvailable(command: Int): Boolean {
        val player = this as c0_2
        player.D0()
        // The command number is used as a key into l0.a.a, and the stored boolean for that key is
        // returned.
        return player.l0.a.a.get(command)
    }

    open fun isCurrentMediaItemDynamic(): Boolean {
        val player = this as c0_2
        val timeline: a2 = player.W()
        // An empty timeline returns false. Otherwise the delegate, which must be a z1_2 (the kind
        // 5 constructor), is filled for index T(), and its h field is read. The Live and Seekable
        // queries below follow the same steps.
        return !timeline.p() && timeline.m(player.T(), delegate as z1_2, 0L).h
    }

    open fun isCurrentMediaItemLive(): Boolean {
        val player = this as c0_2
        val timeline: a2 = player.W()
        return !timeline.p() && timeline.m(player.T(), delegate as z1_2, 0L).a()
    }

    open fun isCurrentMediaItemSeekable(): Boolean {
        val player = this as c0_2
        val timeline: a2 = player.W()
        return !timeline.p() && timeline.m(player.T(), delegate as z1_2, 0L).g
    }

    constructor(internalAd: ci1) {
        delegate = internalAd
    }

    open fun getInternalAd(): ut_2 = delegate as ut_2

    constructor(flagValueProvider: tr_2) {
        delegate = flagValueProvider
    }

    constructor(service: zzic?) {
        Preconditions.g(service)
        delegate = service
    }

    /**
     * Kind 5 creates a z1_2; every other value creates a p0_2.
     */
    constructor(kind: Int) {
        when (kind) {
            5 -> delegate = z1_2()
            else -> delegate = p0_2()
        }
    }

    constructor(info: nr.e_2) {
        delegate = info
    }

    constructor(bounded: Boolean, alphaSource: m0.t0_2?) {
        delegate = i4_2(bounded, alphaSource)
    }

    abstract fun attach(host: c0.i_2)

    abstract fun onAdEvent(host: c0.i_2, event: b0_2)
}
