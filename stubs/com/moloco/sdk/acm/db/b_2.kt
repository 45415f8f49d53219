// Stands in for the Moloco metrics event type (com.moloco.sdk.acm.db, not served).
package com.moloco.sdk.acm.db

enum class b_2 { COUNT, TIMER }
