/*
 * Maps each TimelineComponent.IconAlignment value to its snake-case string, and because the when
 * is an expression, any new alignment case must gain a branch here.
 */
package com.revenuecat.purchases.paywalls.components

/**
 * Converts an IconAlignment to its string value.
 */
internal object IconAlignmentToString : (TimelineComponent.IconAlignment) -> String {
    override fun invoke(value: TimelineComponent.IconAlignment) =
        when (value) {
            TimelineComponent.IconAlignment.Title -> "title"
            TimelineComponent.IconAlignment.TitleAndDescription -> "title_and_description"
        }
}
