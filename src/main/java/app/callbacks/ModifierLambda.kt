/*
 * Bundles five unrelated three-argument callbacks chosen by variant, with primary and secondary
 * holding each body's captured values. Variants 0, 2 and 3 take a composer as the second argument
 * and return an object they keep across calls: an indication wrapper, an n1.h_2 modifier built
 * from a dispatcher and a connection, or a pointer filter. Variant 1 resolves a typeface from a
 * text style and sets it as a span over a range of a SpannableString. The else branch handles a
 * result with a status code, calling the primary callback when there is no error and the secondary
 * one with the error details otherwise.
 */
package app.callbacks

import android.graphics.Typeface
import android.text.SpannableString
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONObject
import t1.n1_2
import zm.q1_2
import zm.r1_2

class ModifierLambda(
    // Selects which of the bundled lambda bodies runs.
    private val variant: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (variant) {
        0 -> {
            val composer = second as m0.o_2
            composer.N(-353972293)
            val indication = primary as IndicationFactory?
            val instance = (indication ?: IndicationDefaults.fallback).createInstance(secondary as c0.g_2, composer)
            composer.N(1157296644)
            val changed = composer.e(instance)
            var wrapperValue = composer.F()
            // The wrapper is rebuilt when composer.e(instance) returns true or nothing is stored
            // yet, so a new instance never keeps an old wrapper.
            if (changed || wrapperValue == m0.k.a) {
                wrapperValue = IndicationWrapper(instance)
                composer.V(wrapperValue)
            }
            composer.p(false)
            val wrapper = wrapperValue as IndicationWrapper
            // These two p(false) calls close the two N calls made in this branch.
            composer.p(false)
            wrapper
        }
        1 -> {
            val style = first as y1.j_2
            val start = (second as Number).toInt()
            val end = (third as Number).toInt()
            val span = primary as SpannableString
            val typefaceOwner = secondary as g2.b_2
            val family = style.f
            // A missing weight becomes d2.k.d, a missing style 0 and a missing synthesis 1; the
            // family is passed on unchanged.
            val weight = style.c ?: d2.k.d
            val fontStyle = style.d?.a ?: 0
            val synthesis = style.e?.a ?: 1
            val resolver = typefaceOwner.j as g2.c_2
            val resolved = (resolver.f as d2.f_2).b(family, weight, fontStyle, synthesis)
            val holder = g2.e_2(resolved)
            // Every call adds one more holder to resolver.c, which keeps hold of each one created
            // here.
            resolver.c.add(holder)
            val typeface = holder.b as Typeface
            // start and end come from Number.toInt, so a fractional value such as 3.7 becomes 3.
            span.setSpan(b2.b_2(typeface), start, end, 33)
            Unit
        }
        2 -> {
            val composer = second as m0.o_2
            composer.N(410346167)
            composer.N(773894976)
            composer.N(-492369756)
            var scopeValue = composer.F()
            val empty = m0.k.a
            // The coroutine scope is made from EmptyCoroutineContext once, kept in an m0.t_2
            // holder, and read back through its field a on later calls.
            if (scopeValue == empty) {
                val scope = m0.d_2.x(EmptyCoroutineContext, composer)
                val scopeHolder = m0.t_2(scope)
                composer.V(scopeHolder)
                scopeValue = scopeHolder
            }
            composer.p(false)
            val coroutineScope = (scopeValue as m0.t_2).a
            composer.p(false)
            var dispatcher = primary as n1.d_2?
            composer.N(100475938)
            // A null primary is replaced by a dispatcher that is created once and stored; a
            // non-null one is used as is.
            if (dispatcher == null) {
                composer.N(-492369756)
                var dispatcherValue = composer.F()
                if (dispatcherValue == empty) {
                    dispatcherValue = n1.d_2()
                    composer.V(dispatcherValue)
                }
                composer.p(false)
                dispatcher = dispatcherValue as n1.d_2
            }
            composer.p(false)
            val connection = secondary as l2.l
            composer.N(1618982084)
            // The non-short-circuit or makes all three composer.e calls run on every pass.
            val changed = composer.e(connection) or composer.e(dispatcher) or composer.e(coroutineScope)
            var modifierValue = composer.F()
            if (changed || modifierValue == empty) {
                // The dispatcher's b is set to the current scope only when the modifier is
                // rebuilt.
                dispatcher.b = coroutineScope
                modifierValue = n1.h_2(dispatcher, connection)
                composer.V(modifierValue)
            }
            composer.p(false)
            val modifier = modifierValue as n1.h_2
            composer.p(false)
            modifier
        }
        3 -> {
            val composer = second as m0.o_2
            composer.N(-906157935)
            val density = composer.j(t1.m0_2.e) as k2.b_2
            val viewConfiguration = composer.j(t1.m0_2.o) as n1_2
            composer.N(1157296644)
            val changed = composer.e(density)
            var filterValue = composer.F()
            // The filter is rebuilt only when composer.e(density) returns true; a new
            // viewConfiguration alone reuses the stored filter.
            if (changed || filterValue == m0.k.a) {
                filterValue = o1.v_2(viewConfiguration, density)
                composer.V(filterValue)
            }
            composer.p(false)
            val block = secondary as Function2<*, *, *>
            val filter = filterValue as o1.v_2
            val effect = d7.k(filter, block, null, 17)
            // primary is passed alongside the filter into m0.d_2.e together with the effect that
            // wraps the block.
            m0.d_2.e(filter, primary, effect, composer)
            composer.p(false)
            filter
        }
        else -> {
            val error = first as q1_2?
            val code = (second as Number).toInt()
            // The cast needs a non-null body even when error is null, because it runs before the
            // null check.
            val body = third as JSONObject
            if (error == null) {
                (primary as xo.e_2).invoke()
            } else {
                // ok is true for codes 200 to 499 except 404: 302 and 422 give true, while 404,
                // 500 and 199 give false.
                val ok = code in 200 until 400 || (code in 200 until 500 && code != 404)
                // Attributes are parsed from the body only for InvalidSubscriberAttributesError;
                // any other error gets an empty list.
                val attrs = if (error.a == r1_2.InvalidSubscriberAttributesError)
                    w8.c_2.c(body) else emptyList<Any?>()
                (secondary as xo.f_2).invoke(error, ok, attrs)
            }
            Unit
        }
    }
}
