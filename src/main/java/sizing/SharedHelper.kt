package sizing

/** Helper that AbstractEncoder keeps one shared instance of (AbstractEncoder.cachedHelper). */
open class SharedHelper
