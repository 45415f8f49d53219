// Maps the R8 name of RevenueCat's log configuration (served; its Config object is internal, so the
// level is read through the public Purchases.logLevel):
//   a  the configured log level
package jn

import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases

object m_2 {
    val a: LogLevel get() = Purchases.logLevel
}
