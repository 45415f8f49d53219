/*
 * Exposes a zero-argument function that returns a serializer for the NavigateBack singleton, built
 * with kotlinx's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.revenuecat.purchases.paywalls.components

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * @suppress
 */
@Suppress("UNCHECKED_CAST")
private object NavigateBackActionFactory : Function0<KSerializer<out ButtonComponent.Action.NavigateBack>> by (
    {
        /**
         * Takes the serial name, the one instance and no class annotations.
         */
        ObjectSerializer(
            "com.revenuecat.purchases.paywalls.components.ButtonComponent.Action.NavigateBack",
            ButtonComponent.Action.NavigateBack,
            arrayOf()
        )
    }
)
