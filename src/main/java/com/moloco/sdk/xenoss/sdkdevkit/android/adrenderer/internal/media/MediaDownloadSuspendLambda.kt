/*
 * Holds three separate suspend helpers: one saves a media URL to a file and maps the outcome to a
 * DownloadResult, one collects icon click URLs from the children of the current XML element, and
 * one sends a body with a fixed number of spaced retries. They share no state. Each gets its
 * collaborators as arguments and reports through MolocoLogger and its return value, or through the
 * holders passed in.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.isStartDocument
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.readTextContent
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.NonPersistentRequest
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.l0_2
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import transport.LegacyMediaDownloader
import transport.RequestSender
import zp.e_2

/**
 * Returns a DownloadResult for an unavailable network, 4xx, 5xx or any other exception; only
 * timeouts, as MediaDownloadTimeoutException, and cancellation escape.
 */
internal suspend fun downloadMedia(
    dispatcher: LegacyMediaDownloader,
    url: String,
    file: File
): DownloadResult {
    // Set once the response has been received; decides which timeout gets reported.
    var requestCompleted = false
    try {
        MolocoLogger.info("LegacyMediaDownloader", "Fetching asset from network: $url")

        // When this check fails, the existing file stays in place and no request is sent.
        if (!dispatcher.primary.isNetworkAvailable(5000L)) {
            return DownloadStatus.networkUnavailable
        }

        // The old copy is removed before fetching, so a later 4xx, 5xx or exception leaves no
        // stale file at this path. The delete result is not checked.
        if (file.exists()) {
            MolocoLogger.info("LegacyMediaDownloader", "Deleting existing file and re-downloading it")
            file.delete()
        }

            val response = LegacyMediaDownloader.fetch(dispatcher, url)
            // Any timeout after this point, such as one while reading the body, is reported as
            // HTTP_REQUEST_COMPLETE_TIMEOUT.
            requestCompleted = true
            // A status of 404 maps to clientError and 503 to serverError; any status outside
            // 400..599, such as 200, is written to the file.
            return when (response.status.value) {
                in 400..499 -> {
                    MolocoLogger.error("LegacyMediaDownloader", "Failed to fetch media from url: $url, status: ${response.status}")
                    DownloadStatus.clientError
                }
                in 500..599 -> {
                    MolocoLogger.error("LegacyMediaDownloader", "Failed to fetch media from url: $url, status: ${response.status}")
                    DownloadStatus.serverError
                }
                else -> {
                    val bodyChannel = response.bodyAsChannel()
                    val bytesDownloaded = l0_2.d(bodyChannel, z9.a_2.R(file))
                    MolocoLogger.info("LegacyMediaDownloader", "Downloaded full response: ${xg.c_2.b(response)} and saved to disk: $bytesDownloaded bytes, file size: ${file.length()}")
                    DownloadedFile(file)
                }
            }

    } catch (e: TimeoutCancellationException) {
        // TimeoutCancellationException is a CancellationException, so this handler must come
        // before the next one, or timeouts would be rethrown without being converted.
        android.support.v4.media.session.c_2.l(
            dispatcher.errorReporter,
            if (requestCompleted) "HTTP_REQUEST_COMPLETE_TIMEOUT" else "HTTP_REQUEST_NOT_COMPLETE_TIMEOUT"
        )
        if (requestCompleted) {
            MolocoLogger.error("LegacyMediaDownloader", "Timeout occurred after request had completed: $url")
        } else {
            MolocoLogger.error("LegacyMediaDownloader", "Timeout occurred when still waiting for request to complete: $url")
        }
        throw MediaDownloadTimeoutException()
    } catch (e: CancellationException) {
        // CancellationException extends Exception, so without this rethrow the generic handler
        // below would swallow cancellation.
        throw e
    } catch (e: Exception) {
        MolocoLogger.error("LegacyMediaDownloader", "Failed to fetch media from url: $url", e)
        return MediaDownloadError.from(e)
    }
}

/**
 * Reads only the direct children of the element the parser is on. Each IconClickThrough text
 * overwrites iconAttributes, and each non-null IconClickTracking text is appended. It returns at
 * that element's END_TAG or at END_DOCUMENT, and throws when the parser is on neither a START_TAG
 * nor the document start.
 */
private suspend fun CoroutineScope.parseIconClickTracking(
    parser: XmlPullParser,
    iconAttributes: Ref.ObjectRef<String?>,
    iconClickTracking: ArrayList<String>
) {
    ensureActive()

    if (parser.isStartDocument()) {
        parser.nextTag()
    }

    if (parser.eventType == XmlPullParser.END_DOCUMENT) {
        return
    }

    if (parser.eventType != XmlPullParser.START_TAG) {
        throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
    }

    // Relative depth 0 with END_TAG is this element closing; child end tags sit at depth 1 and are
    // ignored.
    val depth = parser.depth

    while (parser.depth >= depth) {
        val relativeDepth = parser.depth - depth
        when (relativeDepth) {
            0 -> {
                when (parser.eventType) {
                    XmlPullParser.TEXT -> if (!parser.text.isNullOrBlank()) {
                        parser.text.trim()
                    }

                    XmlPullParser.END_TAG -> {
                        return
                    }
                }
            }

            // For two IconClickTracking children, both are read here in document order, and each
            // non-null result adds one list entry.
            1 -> {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> when (parser.name) {
                        "IconClickThrough" -> {
                            iconAttributes.element = parser.readTextContent()
                        }

                        "IconClickTracking" -> {
                            val text = parser.readTextContent()
                            if (text != null) {
                                iconClickTracking.add(text)
                            }
                        }
                    }
                }
            }
        }
        parser.next()
    }
}

/**
 * Makes up to five attempts and returns on the first success. An attempt with no network or a
 * failed send uses up a retry and is followed by 10 s, even the last one. An all-failing run
 * therefore spends about 50 s in delays and returns without telling the caller.
 */
private suspend fun sendWithRetries(dispatcher: NonPersistentRequest, url: String, body: ByteArray, timestamp: e_2) {
    var retriesLeft = 5
    while (retriesLeft > 0) {
        val isConnected = NonPersistentRequest.isNetworkAvailable(a.a_2.g(null))
        MolocoLogger.info(
            "NonPersistentRequest",
            "Network available: $isConnected for non persistent request"
        )
        if (isConnected) {
            val success = RequestSender.send(
                dispatcher.httpClient,
                url,
                body,
                timestamp,
                null,
            )
            if (success) return
        }
        delay(10000L)
        retriesLeft--
    }
}
