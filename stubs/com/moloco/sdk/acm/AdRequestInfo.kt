// Stand-in for the Moloco SDK's ad request record (Moloco is not served); the native ad
// continuations only hold it.
package com.moloco.sdk.acm

class AdRequestInfo
