// Stands in for the Moloco ad renderer's error type (not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

interface c_2
