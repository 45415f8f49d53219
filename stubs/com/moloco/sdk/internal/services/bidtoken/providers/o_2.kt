// Stands in for the Moloco SDK's (not served) ILRD part of the bid token, R8 name
// services.bidtoken.providers.o_2: the session id, its start and the session details, as given.
package com.moloco.sdk.internal.services.bidtoken.providers

class o_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
)
