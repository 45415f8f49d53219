// Stand-in for the Moloco SDK's init state com.moloco.sdk.publisher.Initialization (not served).
package com.moloco.sdk.publisher

enum class Initialization { SUCCESS, FAILURE }
