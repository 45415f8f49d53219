/*
 * Provides two animated-visibility composables that share one state resolver, plus stand-alone
 * helpers for process names, locales, characters, ordered sets and a widget refresh broadcast.
 * AnimatedVisibility builds fixed fade-and-size enter and exit specs, turns the visible flag into
 * a transition and hands both to AnimatedVisibilityContent with a remapped change mask. That
 * function derives a child transition whose initial and target states come from
 * resolveEnterExitState. While either end of the child is Visible, it stacks size, alpha and
 * optional scale modifiers before laying out the content. Both composables pair composer.N calls
 * with later composer.p(false) calls in nested order.
 */
package app.calendar.util

import ads_mobile_sdk.i4_2
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.fenbevik.my.calendar.views.calendarwidget.MyCalendarWidget
import java.util.Collections
import java.util.Locale
import java.util.MissingResourceException
import m0.o0_2
import m0.t0_2
import m0.y1_2
import t1.m0_2
import t1.n1_2
import z.l0_2

@JvmField
var cachedProcessName: String? = null

/**
 * Builds a dirty mask from changed, one three-bit group per input. Groups already non-zero in
 * changed pass through unchanged. For a zero group, composer.e picks one of the group's two low
 * bits. For example, with changed = 0 and composer.e(this) true, the receiver group becomes 0x4.
 */
fun l0_2.AnimatedVisibilityContent(
    modifier: y0.j_2,
    enter: y.m_2,
    exit: y.n_2,
    content: u0.d_2,
    composer: m0.o_2,
    changed: Int
) {
    val policy = o0_2.f
    val targetState = c
    val alignment = y.b_2.j
    composer.O(808253933)
    var dirty = if ((changed and 0xE) == 0) {
        (if (composer.e(this)) 0x4 else 0x2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.e(alignment)) 0x20 else 0x10)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.e(modifier)) 0x100 else 0x80)
    }
    if ((changed and 0x1C00) == 0) {
        dirty = dirty or (if (composer.e(enter)) 0x800 else 0x400)
    }
    if ((changed and 0xE000) == 0) {
        dirty = dirty or (if (composer.e(exit)) 0x4000 else 0x2000)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composer.e(content)) 0x20000 else 0x10000)
    }
    // On this path only composer.I() runs, so none of the stored objects below is read or
    // replaced.
    if ((dirty and 0x5B6DB) == 74898 && composer.x()) {
        composer.I()
    } else {
        composer.N(1157296644)
        val changedTransition = composer.e(this)
        var remembered = composer.F()
        val empty = m0.k.a
        // isVisible is rebuilt from b() only when composer.e(this) reports a change or the slot
        // still holds the m0.k.a marker. Otherwise the earlier state object, and the value it
        // holds, carries over to the next call.
        if (changedTransition || remembered === empty) {
            val current = b() as Boolean
            remembered = m0.d_2.G(current, policy)
            composer.V(remembered)
        }
        composer.p(false)
        val isVisible: y1_2 = remembered as t0_2
        // Unless the target value is true, the stored isVisible flag is true or d() returns true,
        // nothing below runs and content is not invoked.
        if (targetState.getValue() as Boolean || isVisible.getValue() as Boolean || d()) {
            composer.N(1215497572)
            composer.N(1157296644)
            val changedInitial = composer.e(this)
            var initialState = composer.F()
            if (changedInitial || initialState === empty) {
                initialState = b()
                composer.V(initialState)
            }
            composer.p(false)
            // When d() is true, the live b() value is used. Otherwise the value stored on first
            // composition, or after this changed, is used, so later moves of b() leave the child's
            // initial state alone.
            val parentInitial = if (d()) b() else initialState
            composer.N(-1220581778)
            val initial = resolveEnterExitState(parentInitial, composer)
            composer.p(false)
            val parentTarget = targetState.getValue()
            composer.N(-1220581778)
            val target = resolveEnterExitState(parentTarget, composer)
            composer.p(false)
            composer.N(-198307638)
            composer.N(1157296644)
            val changedChild = composer.e(this)
            var childRemembered = composer.F()
            if (changedChild || childRemembered === empty) {
                // The child starts from initial and is labelled with the receiver's b text
                // followed by " > EnterExitTransition". It is rebuilt only when this changes.
                childRemembered = l0_2(i8.b_2(initial), "${this.b} > EnterExitTransition")
                composer.V(childRemembered)
            }
            composer.p(false)
            val child = childRemembered as l0_2
            m0.d_2.c(child, sn.a_2(11, this, child), composer)
            if (d()) {
                child.f(initial, target)
            } else {
                child.g(target, composer, 0)
                child.j.setValue(false)
            }
            composer.p(false)
            composer.p(false)
            composer.N(511388516)
            val changedEffect = composer.e(child) or composer.e(isVisible)
            var effect = composer.F()
            if (changedEffect || effect === empty) {
                effect = t3.w0_2(child, isVisible, null, 8)
                composer.V(effect)
            }
            composer.p(false)
            m0.d_2.f(child, composer, effect as nr.g_2)
            // Shifting by 3 lines the content bit up for the call at the end. For example, dirty
            // bit 0x20000 becomes 0x4000 here and 0x20 after the later shr 9, so content receives
            // 0x28. Bit 0x10000 gives 0x18 instead.
            val childFlags = dirty shr 3 and 0xFFF0
            composer.N(-1967270694)
            val currentState = child.b()
            val childTarget = child.c
            val visible = y.i_2.Visible
            // Layout runs only while the child's current or target state is Visible. When both are
            // other states, this block is skipped and content is not invoked.
            if (currentState === visible || childTarget.getValue() === visible) {
                composer.N(1157296644)
                val changedScope = composer.e(child)
                var scopeRemembered = composer.F()
                if (changedScope || scopeRemembered === empty) {
                    scopeRemembered = y.d_2(child)
                    composer.V(scopeRemembered)
                }
                composer.p(false)
                val animatedScope = scopeRemembered as y.d_2
                composer.N(914000546)
                val enterData = enter.a
                val enterFade = enterData.a
                val enterState = m0.d_2.I(null, composer)
                val exitData = exit.a
                val exitFade = exitData.a
                val exitState = m0.d_2.I(null, composer)
                // Two layers go through y.k. The base pairs two null-initialised states with last
                // argument 1. layerModifier then adds the enter and exit size data with last
                // argument 0.
                val baseModifier = wr.r_2.b(y0.h_2.a, y.k(child, enterState, exitState, 1))
                val enterSizeState = m0.d_2.I(enterData.b, composer)
                val exitSizeState = m0.d_2.I(exitData.b, composer)
                var layerModifier = wr.r_2.b(baseModifier, y.k(child, enterSizeState, exitSizeState, 0))
                composer.N(1157296644)
                val changedAlphaFlag = composer.e(child)
                var alphaFlag = composer.F()
                // Both flags start false and are recreated only when child changes, so their
                // values persist between calls for the same child.
                if (changedAlphaFlag || alphaFlag === empty) {
                    alphaFlag = m0.d_2.G(false, policy)
                    composer.V(alphaFlag)
                }
                composer.p(false)
                val shouldAnimateAlpha = alphaFlag as t0_2
                composer.N(1157296644)
                val changedScaleFlag = composer.e(child)
                var scaleFlag = composer.F()
                if (changedScaleFlag || scaleFlag === empty) {
                    scaleFlag = m0.d_2.G(false, policy)
                    composer.V(scaleFlag)
                }
                composer.p(false)
                val shouldAnimateScale = scaleFlag as t0_2
                // When the child has settled (current equals target and child.d() is false), both
                // flags are cleared. Otherwise a fade on either side turns alpha on, and it stays
                // on until the child settles again.
                if (child.b() === childTarget.getValue() && !child.d()) {
                    shouldAnimateAlpha.setValue(false)
                    shouldAnimateScale.setValue(false)
                } else if (enterFade != null || exitFade != null) {
                    shouldAnimateAlpha.setValue(true)
                }
                composer.N(1657240548)
                val alpha: y1_2
                if (shouldAnimateAlpha.getValue() as Boolean) {
                    val alphaSpec = y.j_2(enter, exit, 0)
                    composer.N(-492369756)
                    var alphaLabel = composer.F()
                    if (alphaLabel === empty) {
                        alphaLabel = "Built-in" + " alpha"
                        composer.V(alphaLabel)
                    }
                    composer.p(false)
                    val label = alphaLabel as String
                    composer.N(-1338768149)
                    val converter = z.o0_2.a
                    composer.N(-142660079)
                    val initialEnterExit = child.b() as y.i_2
                    composer.N(755689166)
                    // Each end value depends on the state's ordinal. Ordinal 1 is always 1f.
                    // Ordinal 0 is 0f only with an enter fade, and ordinal 2 is 0f only with an
                    // exit fade. For example, an enter fade from ordinal 0 to ordinal 1 animates
                    // 0f to 1f, while with no fades both ends are 1f. Any other ordinal throws
                    // i4_2.
                    val initialAlpha = when (initialEnterExit.ordinal) {
                        0 -> if (enterFade == null) 1.0f else 0.0f
                        1 -> 1.0f
                        2 -> if (exitFade == null) 1.0f else 0.0f
                        else -> throw i4_2(0, 0)
                    }
                    composer.p(false)
                    val targetEnterExit = childTarget.getValue() as y.i_2
                    composer.N(755689166)
                    val targetAlpha = when (targetEnterExit.ordinal) {
                        0 -> if (enterFade == null) 1.0f else 0.0f
                        1 -> 1.0f
                        2 -> if (exitFade == null) 1.0f else 0.0f
                        else -> throw i4_2(0, 0)
                    }
                    composer.p(false)
                    val spec = alphaSpec.invoke(child.c(), composer, 0) as z.r_2
                    alpha = z.q_2.e(child, initialAlpha, targetAlpha, spec, converter, label, composer)
                    composer.p(false)
                    composer.p(false)
                } else {
                    // Without the alpha flag, alpha is y.l.b. It reaches the layer only if the
                    // scale flag is set.
                    alpha = y.l.b
                }
                composer.p(false)
                if (shouldAnimateScale.getValue() as Boolean) {
                    val scaleSpec = y.j_2(enter, exit, 1)
                    composer.N(-492369756)
                    var scaleLabel = composer.F()
                    if (scaleLabel === empty) {
                        scaleLabel = "Built-in" + " scale"
                        composer.V(scaleLabel)
                    }
                    composer.p(false)
                    val label = scaleLabel as String
                    composer.N(-1338768149)
                    val converter = z.o0_2.a
                    composer.N(-142660079)
                    val initialEnterExit = child.b() as y.i_2
                    composer.N(-596129937)
                    // Every allowed ordinal gives 1f at both ends, and both origins use d1.i0_2.b.
                    // Scale and origin therefore start and end at the same figures for any pair of
                    // states.
                    val initialScale = when (initialEnterExit.ordinal) {
                        0, 1, 2 -> 1.0f
                        else -> throw i4_2(0, 0)
                    }
                    composer.p(false)
                    val targetEnterExit = childTarget.getValue() as y.i_2
                    composer.N(-596129937)
                    val targetScale = when (targetEnterExit.ordinal) {
                        0, 1, 2 -> 1.0f
                        else -> throw i4_2(0, 0)
                    }
                    composer.p(false)
                    val spec = scaleSpec.invoke(child.c(), composer, 0) as z.r_2
                    val scale = z.q_2.e(child, initialScale, targetScale, spec, converter, label, composer)
                    composer.p(false)
                    composer.p(false)
                    child.b()
                    val originConverter = y.l.a
                    composer.N(-142660079)
                    val originInitialState = child.b() as y.i_2
                    composer.N(-288165413)
                    val initialOrigin = when (originInitialState.ordinal) {
                        0, 1, 2 -> d1.i0_2(d1.i0_2.b)
                        else -> throw i4_2(0, 0)
                    }
                    composer.p(false)
                    val originTargetState = childTarget.getValue() as y.i_2
                    composer.N(-288165413)
                    val targetOrigin = when (originTargetState.ordinal) {
                        0, 1, 2 -> d1.i0_2(d1.i0_2.b)
                        else -> throw i4_2(0, 0)
                    }
                    composer.p(false)
                    composer.N(-895531546)
                    val originSpec = z.q_2.h(7, null)
                    composer.p(false)
                    val transformOrigin = z.q_2.e(
                        child, initialOrigin, targetOrigin, originSpec, originConverter,
                        "TransformOriginInterruptionHandling", composer
                    )
                    composer.p(false)
                    // With the scale flag set, alpha, scale and origin go into one cn.l layer.
                    // With only alpha set, y.h_2 wraps alpha alone. With neither flag set,
                    // layerModifier keeps just the base and size parts.
                    layerModifier = d1.y_2.j(layerModifier, cn.l(17, alpha, scale, transformOrigin))
                } else if (shouldAnimateAlpha.getValue() as Boolean) {
                    layerModifier = d1.y_2.j(layerModifier, y.h_2(alpha, 1))
                }
                composer.p(false)
                // The caller's modifier comes first, and the animated layers are appended after
                // it.
                val layoutModifier = modifier.u(layerModifier)
                composer.N(-492369756)
                var measurePolicy = composer.F()
                if (measurePolicy === empty) {
                    // The policy is built from animatedScope only when the slot holds the empty
                    // marker, so every later call reuses the first policy stored.
                    measurePolicy = h0.g_2(animatedScope)
                    composer.V(measurePolicy)
                }
                composer.p(false)
                val layoutPolicy = measurePolicy as q1.n_2
                composer.N(-1323940314)
                val density = composer.j(m0_2.e) as k2.b_2
                val layoutDirection = composer.j(m0_2.k) as k2.i_2
                val viewConfiguration = composer.j(m0_2.o) as n1_2
                val constructor = s1.b_2.b
                val materializer = jh.w_2.P(layoutModifier)
                composer.P()
                // Create a new layout node while inserting, otherwise reuse the existing one.
                if (composer.O) {
                    composer.k(constructor)
                } else {
                    composer.Y()
                }
                composer.x = false
                // The layout policy, density and layout direction are each passed under its own
                // s1.b_2 key before materializer runs with the view configuration.
                m0.d_2.M(layoutPolicy, composer, s1.b_2.e)
                m0.d_2.M(density, composer, s1.b_2.d)
                m0.d_2.M(layoutDirection, composer, s1.b_2.f)
                materializer.invoke(q2.e_2.k(composer, viewConfiguration, s1.b_2.g, composer), composer, 0)
                composer.N(2058660585)
                composer.N(1797450476)
                content.invoke(animatedScope, composer, childFlags shr 9 and 0x70 or 8)
                composer.p(false)
                composer.p(false)
                composer.p(true)
                composer.p(false)
            }
            composer.p(false)
        }
    }
    // When composer.r() returns null, nothing is stored. Otherwise a u0.b_2 built from the same
    // arguments and the original changed value goes into its d field.
    val restartScope = composer.r() ?: return
    restartScope.d = u0.b_2(this, modifier, enter, exit, content, changed, 1)
}

/**
 * Turns visible into a transition and forwards everything to AnimatedVisibilityContent. The
 * caller's enter, exit and label reach the restart object only on the skip path.
 */
fun AnimatedVisibility(
    visible: Boolean,
    modifier: y0.j_2,
    enter: y.m_2,
    exit: y.n_2,
    label: String,
    content: u0.d_2,
    composer: m0.o_2,
    changed: Int
) {
    val alignment = y0.a_2.i
    composer.O(2088733774)
    val visibilityThreshold = com.moloco.sdk.internal.publisher.m0_2.d(1, 1)
    var dirty = if ((changed and 0xE) == 0) {
        changed or (if (composer.f(visible)) 0x4 else 0x2)
    } else {
        changed
    }
    // modifier gets its group bits the same way as the other inputs. 0x6D80 is then ORed in
    // whatever changed holds.
    dirty = (if ((changed and 0x70) == 0) dirty or (if (composer.e(modifier)) 0x20 else 0x10) else dirty) or 0x6D80
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composer.e(content)) 0x20000 else 0x10000)
    }
    val resolvedEnter: y.m_2
    val resolvedExit: y.n_2
    val resolvedLabel: String
    if ((dirty and 0x5B6DB) == 74898 && composer.x()) {
        composer.I()
        resolvedEnter = enter
        resolvedExit = exit
        resolvedLabel = label
    } else {
        // The enter and exit transitions are always the built-in defaults here.
        val enterFade = y.r_2(z.q_2.h(5, null))
        // Enter and exit sizes share alignment y0.a_2.i and a spec built from visibilityThreshold.
        // They differ only in y.b_2.n versus y.b_2.o, and each is combined with a fade spec from
        // z.q_2.h(5, null).
        val enterSize = y.f_2(alignment, y.b_2.n, z.q_2.h(1, k2.h_2(visibilityThreshold)))
        resolvedEnter = y.m_2(y.y_2(enterFade, enterSize))
        val exitSize = y.f_2(alignment, y.b_2.o, z.q_2.h(1, k2.h_2(visibilityThreshold)))
        val exitFade = y.r_2(z.q_2.h(5, null))
        resolvedExit = y.n_2(y.y_2(exitFade, exitSize))
        // The transition receives visible's group (dirty and 0xE) plus the bits nine places down,
        // masked to 0x70.
        val transition = z.q_2.k(visible, composer, (dirty and 0xE) or (dirty shr 9 and 0x70), 0)
        // Shifting by 3 moves each outer group onto the matching input of
        // AnimatedVisibilityContent. The modifier group moves from 0x70 to 0x380, 0x380 to 0x1C00
        // for enter, and 0x1C00 to 0xE000 for exit. The content group 0x70000 is kept in place,
        // and 0x30 fills the alignment group.
        val shifted = dirty shl 3
        transition.AnimatedVisibilityContent(
            modifier, resolvedEnter, resolvedExit, content, composer,
            (shifted and 0xE000) or ((shifted and 0x380) or 0x30 or (shifted and 0x1C00)) or (dirty and 0x70000)
        )
        resolvedLabel = "AnimatedVisibility"
    }
    val restartScope = composer.r() ?: return
    restartScope.d = y.c_2(visible, modifier, resolvedEnter, resolvedExit, resolvedLabel, content, changed)
}

/**
 * inner.b() is called before inner.i is read. A positive i returns the argument itself, while zero
 * or a negative value returns ar.i_2.b.
 */
fun nonEmptyOrDefault(name: ar.i_2): ar.i_2 {
    val inner = name.a
    inner.b()
    val result0 = if (inner.i > 0) name else ar.i_2.b
    return result0
}

/**
 * Checks whether the given [radix] is valid radix for string to integer and integer to string conversion.
 * @throws IllegalArgumentException if the given [radix] is  not in the range 2..36.
 */
fun checkRadix(radix: Int) {
    // Both ends are inclusive: 2 and 36 pass, while 1 or 37 throw.
    if (radix !in 2..36) {
        throw IllegalArgumentException(
            "radix $radix was not in valid range ${ur.g_2(2, 36, 1)}"
        )
    }
}

/**
 * Exact equality wins first. With ignoreCase, 'a' and 'A' match through their uppercase forms. The
 * second test also catches characters whose uppercase forms differ but lowercase back to the same
 * character. With ignoreCase false, only identical characters match.
 */
fun charsEqualIgnoreCase(first: Char, second: Char, ignoreCase: Boolean): Boolean =
    first == second ||
            (ignoreCase && ((first.uppercaseChar() == second.uppercaseChar())
                    || (first.uppercaseChar().lowercaseChar() == second.uppercaseChar().lowercaseChar())))

// Returns the locale's script, falling back to the usual script for Chinese regions.
fun Locale.getChineseScript(): String {
    if (!script.isNullOrEmpty()) {
        return script
    }
    // An explicit script always wins, so zh-Hant-CN gives "Hant". Without one, zh-TW gives "Hant",
    // zh-SG gives "Hans", and plain zh or any other language gives an empty string.
    return when (language) {
        "zh" -> {
            when (country) {
                "CN", "SG" -> { "Hans" }
                "TW", "HK", "MO" -> { "Hant" }
                else -> { "" }
            }
        }
        else -> { "" }
    }
}

/**
 * isWhitespace covers tabs and line breaks but not non-breaking spaces, which isSpaceChar covers,
 * so either kind counts here.
 */
fun Char.isWhitespaceOrSpaceChar() = Character.isWhitespace(this) || Character.isSpaceChar(this)


@Suppress("TooGenericExceptionCaught", "SwallowedException")
fun getProcessName(): String? {
    // The lookup order is: a non-empty cached value first, then Application.getProcessName, then
    // reflection. Each result, even null, is written to cachedProcessName before the next test.
    val processName: String? = if (!TextUtils.isEmpty(cachedProcessName)) {
        cachedProcessName
    } else {
        try {
            // Any Throwable is caught here, including the error raised on platforms older than API
            // 28 that lack this method, and null is used instead.
            Application.getProcessName()
        } catch (t: Throwable) {
            null
        }.also { cachedProcessName = it }

        if (!TextUtils.isEmpty(cachedProcessName)) {
            cachedProcessName
        } else {
            try {
                // Reads the process name through the static currentProcessName method, opened with
                // setAccessible. Any failure is reduced to null.
                val clazz = Class.forName(
                    "android.app.ActivityThread", false, Application::class.java.classLoader
                )
                val methodName = "currentProcessName"

                val getProcMethod = clazz.getDeclaredMethod(methodName)
                getProcMethod.isAccessible = true

                getProcMethod.invoke(null) as? String
            } catch (t: Throwable) {
                null
            }.also { cachedProcessName = it }

            cachedProcessName
        }
    }

    // A null or empty name is returned unchanged. Otherwise every colon is replaced, so
    // "app.pkg:remote" becomes "app.pkg_remote". The cache keeps the unreplaced form.
    return if (processName.isNullOrEmpty()) {
        processName
    } else {
        // 处理特殊结尾
        processName.replace(":", "_")
    }
}

/**
 * The initial capacity comes from zq.a0_2.j(elements.size). Insertion order is kept, and a
 * repeated element stays at its first position.
 */
fun <T> linkedSetOf(vararg elements: T): Set<T> {
    val set = LinkedHashSet<T>(zq.a0_2.j(elements.size))
    for (element in elements) {
        set.add(element)
    }
    return set
}


fun plusElements(collection: Set<*>, elements: Iterable<*>): LinkedHashSet<Any?> {
    val elementsSize = if (elements is Collection<*>) elements.size else null
    // A set of 3 plus a 2-element list asks for capacity 5. A plain Iterable of unknown size asks
    // for 6, twice the set size.
    val capacity = if (elementsSize != null) collection.size + elementsSize else collection.size * 2
    val result = LinkedHashSet<Any?>(zq.a0_2.j(capacity))
    result.addAll(collection)
    zq.r_2.z(result, elements)
    return result
}

/**
 * If element is already present, the copy keeps the same size and order as the original.
 */
fun plusElement(collection: Set<*>, element: r6.j_2): LinkedHashSet<Any?> {
    val result = LinkedHashSet<Any?>(zq.a0_2.j(collection.size + 1))
    result.addAll(collection)
    result.add(element)
    return result
}

//获取set单值
fun <T> setOfSingle(element: T): Set<T> =
    Collections.singleton(element)


/**
 * 是否为相同语言
 *
 * @param theirLocale 需要比对的语言
 *
 * @return 是否为相同语言
 */
fun Locale.isSameLanguage(theirLocale: Locale): Boolean {
    // Both the ISO3 code and the script must match. en-US and en-GB match, since both have the
    // same ISO3 code and an empty script. zh-CN and zh-TW share their ISO3 code but differ in
    // script, so they don't match.
    return try {
        val languagesMatchIso3 = (this.getISO3Language() == theirLocale.getISO3Language())
        val languagesMatchChineseScript = (getChineseScript() == theirLocale.getChineseScript())

        languagesMatchIso3 && languagesMatchChineseScript
    } catch (e: MissingResourceException) {
        Log.e(
            "[Purchases] - ERROR",
            "Locale $this or $theirLocale can't obtain ISO3 language code ($e). Falling back to language."
        )
        // getISO3Language throws MissingResourceException when no three-letter code exists. In
        // that case only the plain language fields are compared, and script is ignored.
        this.language == theirLocale.language
    }
}

/**
 * Maps a Boolean targetState to Visible when it is true. Otherwise the result is PostExit or
 * PreEnter, depending on the receiver's b() value.
 */
fun l0_2.resolveEnterExitState(targetState: Any?, composer: m0.o_2): y.i_2 {
    composer.N(361571134)
    composer.J(-721837481, this, 0, null)
    // When d() is true, the live b() value decides between PostExit and PreEnter.
    val resultValue = if (d()) {
        when {
            targetState as Boolean -> { y.i_2.Visible }
            b() as Boolean -> { y.i_2.PostExit }
            else -> { y.i_2.PreEnter }
        }
    } else {
        composer.N(-492369756)
        var result7 = composer.F()
        if (result7 === m0.k.a) {
            result7 = m0.d_2.G(false, o0_2.f)
            composer.V(result7)
        }
        composer.p(false)
        val visibleOrHasntExited = result7 as t0_2
        // The stored flag becomes true the first time b() reads true, and nothing here resets it.
        // From then on, a false target keeps giving PostExit.
        if (b() as Boolean) {
            visibleOrHasntExited.setValue(true)
        }
        when {
            targetState as Boolean -> { y.i_2.Visible }
            visibleOrHasntExited.getValue() as Boolean -> { y.i_2.PostExit }
            else -> { y.i_2.PreEnter }
        }
    }
    composer.p(false)
    composer.p(false)

    return resultValue
}

fun String.toLocale(): Locale {
    // Underscores become hyphens first, so "en_US" yields the same locale as the tag "en-US".
    return Locale.forLanguageTag(replace("_", "-"))
}

fun sendRefreshBroadcast(context: Context) {
    // The intent names the widget class explicitly, so only that receiver gets the "Refresh"
    // action.
    val intent = Intent(context, MyCalendarWidget::class.java)
    intent.action = "Refresh"
    context.sendBroadcast(intent)
}
