/*
 * Logs profile installer results and diagnostics, iterates pattern matches, prepares GET
 * connections, and, in the companion, judges cache freshness and reads a JSON map from a file. In
 * createSecureStore the key loads on keyDispatcher first, and only after that are the two store
 * files wrapped on ioDispatcher.
 */
package app.purchases3

import android.content.Context
import android.util.AtomicFile
import android.util.Log
import app.cache.CacheDefaults
import app.cache.CacheStatus
import app.encoding.EncodingOptions
import app.json.toMap
import app.keys.SecureKeyStore
import app.logging.DiagnosticCallback
import app.logging.LogLevel
import app.matching.MatchIterator
import app.matching.MatchPattern
import app.matching.SequenceMatcher
import app.purchases.PurchasesLog
import app.time.Timestamp
import com.google.android.gms.internal.measurement.u0_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import javax.crypto.spec.SecretKeySpec

class ProfileInstallResultLogger : SpeculativeLoadingConfigBoundaryInterface, DiagnosticCallback, SequenceMatcher {
    suspend fun createSecureStore(
        context: Context,
        keyPassword: CharArray,
        keyAlias: String,
        keyDispatcher: CoroutineDispatcher,
        ioDispatcher: CoroutineDispatcher
    ): SecureStore {
        // withContext suspends until loadKey returns, so the key is in hand before any file is
        // touched.
        val key: SecretKeySpec = withContext(keyDispatcher) {
            SecureKeyStore.loadKey(keyAlias, keyPassword)
        }
        val backupFile = File(File(context.filesDir, "RevenueCat"), "rc_secure_backup.json")
        // noBackupFilesDir is left out of the platform's automatic backup, unlike filesDir.
        val noBackupFile = File(File(context.noBackupFilesDir, "RevenueCat"), "rc_secure_no_backup.json")
        val (backupStore, noBackupStore) = withContext(ioDispatcher) {
            SecureStoreFile(backupFile) to SecureStoreFile(noBackupFile)
        }
        return SecureStore()
    }

    override fun logDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResult(resultCode: Int, data: Any?) {
        // Handle resultCode
        var result = ""
        // Codes without a branch, such as 9 or 12, map to an empty string and are still logged
        // below.
        result = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 log at error level, and for them data must be null or a Throwable,
        // since the cast throws on anything else.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8
        ) {
            Log.e("ProfileInstaller", result, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", result)
        }
    }

    override fun iterate(regex: MatchPattern, input: CharSequence): Iterator<*> = MatchIterator(regex, input)
    @Throws(IOException::class)
    fun openHttpConnection(
        connectionTimeout: Int,
        readTimeout: Int,
        url: String
    ): EncodingOptions {
        // openConnection does not connect yet, so the timeouts and method set next apply to the
        // first connect; a non-HTTP URL fails the cast, and a malformed one throws
        // MalformedURLException, an IOException.
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = connectionTimeout
        connection.readTimeout = readTimeout
        connection.requestMethod = "GET"
        connection.doInput = true
        return EncodingOptions(connection, 13)
    }
    companion object Companion {
        fun initTimestamp() {
            val marker = Timestamp.marker
        }
        fun getCacheStatus(beforeEpoch: Date?, requestDate: Date): CacheStatus {
            val marker = CacheDefaults.marker
            val refreshPeriod = CacheDefaults.refreshPeriod
            // With no beforeEpoch, both flags come back true.
            if (beforeEpoch == null) {
                return CacheStatus(true,true)
            }
            val now = Date()
            // Elapsed milliseconds since the request; compared against refreshPeriod converted to
            // milliseconds.
            val duration = now.time - requestDate.time
            val isCacheStillValid = duration <= Timestamp.toMillis(refreshPeriod)
            // With a 10-minute period and a request 4 minutes old, the cache is valid, last is
            // requestDate and dirty means beforeEpoch came after the request; 12 minutes old gives
            // last as the current time, so dirty only if beforeEpoch lies in the future.
            val last = if (isCacheStillValid) requestDate else Date()
            val dirty = beforeEpoch.after(last)
            return CacheStatus(dirty,isCacheStillValid)
        }
        fun loadSecureStore(secureFile: File): MutableMap<String, Any?> {
            // A missing file yields an empty map without a log entry.
            if (!secureFile.exists()) return mutableMapOf()

            return try {
                val newDi = AtomicFile(secureFile)
                val bytes = newDi.readFully()
                val json = JSONObject(String(bytes, Charsets.UTF_8))
                json.toMap(false).toMutableMap()
            } catch (e: Exception) {
                val level = LogLevel.WARN
                // The warning is written only when the configured level is WARN or more verbose.
                if (PurchasesLog.logLevel <= level) {
                    val tag = u0_2.p(level, StringBuilder("[Purchases] - "))
                    val msg = "Failed to load secure store from " + secureFile.name + ", starting empty: " + e
                    Log.w(tag, msg)
                }
                mutableMapOf()
            }
        }
    }
    override fun getMaxPrefetches(): Int {
        throw NullPointerException()
    }

    override fun getPrefetchTTLSeconds(): Int {
        throw NullPointerException()
    }

    override fun getMaxPrerenders(): Int {
        throw NullPointerException()
    }
}
