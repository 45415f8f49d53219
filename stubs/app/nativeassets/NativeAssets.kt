// Stands in for the Moloco native ad asset loader (not served): load fetches one ad's assets within a
// time limit. Loads nothing.
package app.nativeassets

object NativeAssets {
    suspend fun load(ad: Any?, params: Any?, timeMillis: Long): Any? = null
}
