/*
 * Serializable holder for the list of ProguardImage entries attached to a crash event.
 */
package com.moloco.sdk.internal.error.crash.model

import kotlinx.serialization.Serializable

@Serializable
internal class DebugMeta {
    val images: List<ProguardImage>

    constructor(images: List<ProguardImage>) {
        this.images = images
    }
}
