// Stands in for the Moloco SDK's (not served) server bid token's expiry: a is the JWT "exp" in seconds.
package com.moloco.sdk.internal.bidtoken

class a_2(val a: Long)
