// Stand-in for the Moloco SDK's ad load callback holder (Moloco is not served); the native ad
// continuations only hold it.
package com.moloco.sdk.internal.publisher

class AdLoadRequest
