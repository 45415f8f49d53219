// The Moloco client-metrics event under the name the crash reporter uses (see d_2).
package com.moloco.sdk.acm

typealias Metric = d_2
