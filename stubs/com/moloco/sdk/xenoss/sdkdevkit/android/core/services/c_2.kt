// Stands in for Moloco SDK's ad button kind (R8 name core.services.c_2; not served): only SKIP is named by callers.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

enum class c_2 { SKIP }
