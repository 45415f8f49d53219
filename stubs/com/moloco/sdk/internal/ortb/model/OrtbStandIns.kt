package com.moloco.sdk.internal.ortb.model

// Stands in for Moloco SDK's OpenRTB bid-response model classes (R8 names n_2, q_2; not served).
// Only the getters that app.util3.SharedUtils reads; a stand-in response carries no values.
class n_2 {
    class Ext { fun e(): String? = null; fun c(): String? = null }
    class Player { fun t(): Any? = null; fun n(): Any? = null; fun l(): Any? = null; fun p(): Any? = null; fun j(): q_2? = null; fun r(): Any? = null; fun h(): Any? = null }
    class Companion2 { fun h(): Any? = null; fun d(): Any? = null; fun f(): q_2? = null }
    class Countdown { fun l(): Any? = null; fun j(): String? = null; fun f(): String? = null; fun n(): Number? = null; fun h(): Number? = null }

    fun a(): Ext? = null
    fun g(): Any? = null
    fun e(): Any? = null
    fun o(): Any? = null
    fun q(): Any? = null
    fun k(): Player? = null
    fun i(): Companion2? = null
    fun m(): Countdown? = null
}

class q_2 {
    class Seat { fun b(): Any? = null }

    fun d(): Any? = null
    fun f(): List<Seat>? = null
}
