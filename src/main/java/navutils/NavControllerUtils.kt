package navutils

import android.os.Bundle
import androidx.navigation.NavController

object NavControllerUtils {
    /** Navigates to [destinationId]; a destination not reachable from the current one is ignored. */
    @JvmStatic
    fun navigateSafely(navController: NavController, destinationId: Int, args: Bundle?) {
        try {
            navController.navigate(destinationId, args)
        } catch (e: IllegalArgumentException) {
        }
    }
}
