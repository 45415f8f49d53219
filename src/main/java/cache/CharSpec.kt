package cache

import androidx.core.app.NotificationCompat

/**
 * The notification style of the daily summary (a merged class whose kind 28 is the big-text
 * style): the summary's one line per event is shown expanded.
 */
class CharSpec(val separator: Char, val kind: Int) : NotificationCompat.BigTextStyle()
