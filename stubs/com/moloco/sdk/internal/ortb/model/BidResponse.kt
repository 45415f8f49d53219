// Stand-in for the Moloco SDK's OpenRTB bid response (Moloco is not served); the native ad
// continuations only hold it.
package com.moloco.sdk.internal.ortb.model

class BidResponse
