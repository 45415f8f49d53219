// Stands in for the Moloco client-metrics recorder type (com.moloco.sdk.acm.recorder, not served).
package com.moloco.sdk.acm.recorder

interface b_2
