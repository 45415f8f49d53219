// Stand-in for Moloco's event type (Moloco is not served); only the type the app's merged code uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

enum class EventType { ANALYTICS }
