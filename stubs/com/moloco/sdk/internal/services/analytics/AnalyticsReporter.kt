// Stand-in for Moloco's analytics reporter (Moloco is not served): builds an event from a time,
// a type and the current config id and hands it to a dispatcher that sends nothing.
package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventType

class AnalyticsReporter(@JvmField val config: Config) {
    @JvmField
    val eventBuilder = EventBuilder()

    @JvmField
    val dispatcher = Dispatcher()

    class Config(@JvmField val current: Current)

    class Current(@JvmField val id: String)

    class EventBuilder {
        fun build(time: Long, type: EventType, configId: String): Any? = null
    }

    class Dispatcher {
        fun dispatch(event: Any?) {}
    }
}
