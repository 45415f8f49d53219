// Stand-ins for the Moloco SDK's ILRD (impression-level revenue) listeners (not served): l a
// mediation listener (a() its name, b() subscribes, c() its events, state its q_2 state); q_2 the
// states: n_2 failed (a the reason), o_2 not available, p_2 available.
package com.moloco.sdk.internal.ilrd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface l {
    val state: StateFlow<q_2>
    fun a(): String
    fun b(): Result<Unit>
    fun c(): Flow<Any?>
}

sealed class q_2

class n_2(@JvmField val a: Any?) : q_2()

object o_2 : q_2()

object p_2 : q_2()
