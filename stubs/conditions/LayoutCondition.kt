// Stands in for the Five ad SDK's custom-layout display condition (not served).
package conditions

import common.LayoutValue

class LayoutCondition(val timeRange: LayoutValue, val sound: Int, val playback: Int)
