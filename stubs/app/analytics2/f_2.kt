// Stand-in for the next-gen Google Mobile Ads SDK's InitializationConfig (R8 name f_2; not served).
package app.analytics2

import android.os.Bundle
import sf.y_2

class f_2(val applicationId: String, val requestConfiguration: y_2, val extras: Bundle)
