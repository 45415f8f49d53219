/*
 * Holds the settings an SQLite open helper needs: context, name, callback, write-ahead and
 * in-memory flags.
 */
package db.config

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as OpenHelperCallback

class OpenHelperConfig(
    val context: Context,
    val name: String?,
    val callback: OpenHelperCallback,
    val writeAheadLogging: Boolean,
    val inMemory: Boolean
)
