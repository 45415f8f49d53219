// Stands in for the Moloco SDK's (not served) ILRD session-expiry task, R8 name ilrd.c_2 (a suspend
// block run by the ILRD scheduler): the stand-in has no session to expire and returns Unit.
package com.moloco.sdk.internal.ilrd

class c_2(private val service: f_2, private val continuation: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(completion: Any?): Any? = Unit
}
