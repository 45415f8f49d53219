// Stand-in for a newer RevenueCat's remote-config topic (not served in 9.19): its items.
package com.revenuecat.purchases.common.remoteconfig

import kotlinx.serialization.json.JsonElement

class ConfigTopic(@JvmField val items: JsonElement)
