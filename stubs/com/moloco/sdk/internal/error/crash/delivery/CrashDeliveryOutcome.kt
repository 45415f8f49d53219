// Stand-in for the Moloco SDK's crash-report delivery outcomes (Moloco is not served): delivered,
// failed with a reason, or skipped, as CrashMetricsReporter records them.
package com.moloco.sdk.internal.error.crash.delivery

sealed class CrashDeliveryOutcome

object Delivered : CrashDeliveryOutcome()

class Failed(val reason: String) : CrashDeliveryOutcome()

object Skipped : CrashDeliveryOutcome()
