/*
 * Dispatches a two-argument callback by the type code fixed at construction, with first and second
 * as captured values and p1 and p2 as call arguments. Six of the eight branches cast p1 to m0.o_2,
 * forward both captured values and a fixed integer to one static function, and return Unit. Two of
 * those first run a skip test on p2. Branch 5 copies its arguments into two shared Ref holders.
 * Branch 6 links an element into a provider chain and returns the chain position to use next, and
 * any type above 6 takes the last branch.
 */
package app.callbacks

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.util.Date
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class BinaryActionLambda(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Takes the arguments in a different order. index is accepted but dropped, so only type, first
     * and second affect behaviour.
     */
    constructor(first: Any?, second: Any?, index: Int, type: Int) : this(type, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (type) {
            0 -> {
                val composer = p1 as m0.o_2
                com.moloco.sdk.internal.publisher.m0_2.b(
                    first as y0.j_2,
                    second as Function1<Any?, Unit>,
                    composer,
                    7
                )
                Unit
            }

            1 -> {
                val composer = p1 as m0.o_2
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z_2.c(
                    first as c0.g_2,
                    second as m0.t0_2,
                    composer,
                    49
                )
                Unit
            }

            2 -> {
                val composer = p1 as m0.o_2
                val changed = (p2 as Number).toInt()
                // second is read and cast before the skip test, so a wrong type throws even when
                // the body would be skipped.
                val path = (second as h1.o0_2).h
                // Skip test: the body is replaced by composer.I() only when changed masked with
                // 0xb equals 2 and composer.x() is true. For example, changed = 6 gives 6 and 11 =
                // 2, so it can skip, while changed = 3 gives 3, so the body always runs.
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.I()
                } else {
                    (first as u0.d_2).m(path.g, path.h, composer, 0)
                }
                Unit
            }

            3 -> {
                val composer = p1 as m0.o_2
                val changed = (p2 as Number).toInt()
                // Same skip test as branch 2. When it fails, the captured map is passed on with
                // the flags 64 and 0.
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.I()
                } else {
                    jh.w_2.c(
                        first as h1.k0,
                        second as Map<*, *>,
                        composer,
                        64,
                        0
                    )
                }
                Unit
            }

            4 -> {
                val composer = p1 as m0.o_2
                j0.h0_2.a(
                    first as y1.o_2,
                    second as u0.d_2,
                    composer,
                    49
                )
                Unit
            }

            5 -> {
                // Publishes the result and the date through the two captured Ref holders so code
                // sharing those holders can read them after the call. p1 must be a zn.o_2 and p2 a
                // Date, or the casts throw.
                val verificationResult = p1 as zn.o_2
                val date = p2 as Date
                (first as Ref.ObjectRef<Any?>).element = verificationResult
                (second as Ref.ObjectRef<Any?>).element = date
                Unit
            }

            // Returns p1 unless the element is an r1.b_2, in which case it returns the node now
            // holding that element. The two instance checks are independent, so an element of both
            // types gets both steps, and its consumer is registered with the original provider.
            6 -> {
                var provider = p1 as s1.d0_2
                val element = p2 as y0.i_2
                val owner = first as s1.s_2
                if (element is r1.a_2) {
                    // Reuse a pending consumer for this element if one exists
                    val consumers = second as o0.d_2
                    val size = consumers.c
                    var index = -1
                    // The scan compares by identity (===) over the first c slots of consumers.a.
                    // index stays -1 when nothing matches, including when the list is empty.
                    if (size > 0) {
                        val items = consumers.a
                        var position = 0
                        do {
                            if ((items[position] as s1.c0_2).b === element) {
                                index = position
                                break
                            }
                        } while (++position < size)
                    }
                    val consumer: s1.c0_2
                    // No match creates a fresh consumer. A match is taken through p(index) and
                    // repointed at the current provider. Either way the consumer is handed to
                    // provider.f.b.
                    if (index < 0) {
                        consumer = s1.c0_2(provider, element)
                    } else {
                        consumer = consumers.p(index) as s1.c0_2
                        consumer.a = provider
                    }
                    provider.f.b(consumer)
                }
                if (element is r1.b_2) {
                    // Move the matching node to the front of the chain, or create it
                    var node = provider.c
                    // Walks forward through the c links from the provider's first child, comparing
                    // b by identity. Reaching null means the element has no node yet.
                    while (node != null && node.b !== element) {
                        node = node.c
                    }
                    if (node == null) {
                        node = s1.d0_2(owner, element)
                    } else {
                        // Unlinks the found node by joining its previous (d) and next (c)
                        // neighbours, so reinserting it cannot leave a duplicate in the chain.
                        val previous = node.d
                        if (previous != null) {
                            previous.c = node.c
                        }
                        val next = node.c
                        if (next != null) {
                            next.d = previous
                        }
                    }
                    // Splices the node in right after the provider. For example, P→A→B with B
                    // found becomes P→B→A, and B becomes the returned provider.
                    node.c = provider.c
                    val head = provider.c
                    if (head != null) {
                        head.d = node
                    }
                    provider.c = node
                    node.d = provider
                    provider = node
                }
                provider
            }

            else -> {
                val composer = p1 as m0.o_2
                AndroidCompositionLocals_androidKt.a(
                    first as t1.p_2,
                    second as Function2<Any?, Any?, Unit>,
                    composer,
                    9
                )
                Unit
            }
        }
    }
}
