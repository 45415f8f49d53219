package com.revenuecat.purchases.paywalls.components.properties

/**
 * Mapper for Badge.Style enum to string values.
 */
internal val BadgeStyleToStringMapper = { style: Badge.Style ->
    when (style) {
        // The when has no else, so a new Badge.Style will not compile until it gets a string here.
        Badge.Style.Overlay -> "overlay"
        Badge.Style.EdgeToEdge -> "edge_to_edge"
        Badge.Style.Nested -> "nested"
    }
}
