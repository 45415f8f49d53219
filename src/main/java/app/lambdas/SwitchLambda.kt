/*
 * Runs one of several single-argument callback bodies, chosen by switchIndex. Each case casts the
 * argument and the captured receiver to the types it expects, then does one job: forward an error
 * or payload, mark state, pick an animation spec, build a measurement client, decode remote
 * config, complete a future or log. Cases 2, 3 and 4 return a computed value and the others return
 * Unit. A receiver or argument of the wrong type for the chosen index fails with
 * ClassCastException at the cast.
 */
package app.lambdas

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.util.Log

import app.animation.AnimationChange
import app.animation.AnimationDefaults
import app.animation.EnterExitPhase
import app.animation.EnterExitSpecs
import app.cache.JournalCache
import app.callbacks2.ErrorCallback
import app.callbacks2.LambdaAdapter
import app.collections.EmptyItems
import app.handlers.ErrorInvoker
import app.purchases.LogLevel
import app.logging.LogMessageLambda
import app.logging.LogSettings
import app.logging.SequenceCallback
import app.mappers.SequenceMappers
import app.measurement.MeasurementClient
import app.purchases.CallbackHolder
import app.purchases.JsonProvider
import app.purchases.LogSeverity
import app.purchases.PayloadCallback
import app.purchases.PurchasesError
import app.purchases.ResultPayload
import app.remoteconfig.RemoteConfigType
import app.sequences.ItemSequence
import app.sequences.SequenceOps
import app.serialization.JsonDecodeException
import app.transition.TransitionSegment
import app.util.SharedBytes
import app.work.FutureCompletion

import com.google.android.gms.internal.measurement.u0_2
import com.moloco.sdk.internal.publisher.m0_2
import com.revenuecat.purchases.UiConfig
import com.revenuecat.purchases.c_2

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import kotlinx.serialization.json.JsonObject

/**
 * One-argument callback body shared by several call sites; [switchIndex] selects the body
 * and [receiver] is the value it captured.
 */
class SwitchLambda(
    @JvmField val receiver: Any?,
    @JvmField val switchIndex: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The return type is Any?, so each caller must know which index it built to use the result.
     * Each case reads p1 and receiver only through its own casts.
     */
    override fun invoke(p1: Any?): Any? {
        when (switchIndex) {
            0 -> {
                // The error is forwarded with false and the shared EmptyItems instance as fixed
                // second and third arguments.
                val error = p1 as PurchasesError
                (this.receiver as ErrorCompletionLambda).invoke(error, false, EmptyItems.instance)
                return Unit
            }
            1 -> {
                // p1 is never read here, so any argument, including null, only sets journalFailed
                // on the captured cache.
                val cache = this.receiver as JournalCache
                val bytes = SharedBytes.bytes
                cache.journalFailed = true
                return Unit
            }
            2 -> {
                // The segment picks the spec. PreEnter to Visible takes the enter change's spec,
                // and Visible to PostExit takes the exit change's spec. Any other pair, such as
                // Visible to Visible, takes the default directly.
                val segment = p1 as TransitionSegment
                val specs = this.receiver as EnterExitSpecs
                var spec: Any? = null
                if (segment.isTransition(EnterExitPhase.PreEnter, EnterExitPhase.Visible)) {
                    val value = specs.enterChange.value as AnimationChange?
                    if (value != null) {
                        spec = value.spec
                    }
                } else if (segment.isTransition(EnterExitPhase.Visible, EnterExitPhase.PostExit)) {
                    val value = specs.exitChange.value as AnimationChange?
                    if (value != null) {
                        spec = value.spec
                    }
                } else {
                    spec = AnimationDefaults.defaultSpec
                }
                // A missing change and a change whose spec is null both end at
                // AnimationDefaults.defaultSpec as well.
                return spec ?: AnimationDefaults.defaultSpec
            }
            3 -> {
                val context = this.receiver as Context
                // Each call builds a new MeasurementClient around the platform manager for the
                // captured context, and nothing is cached between calls.
                val manager = MeasurementManager.get(context)
                return MeasurementClient(manager)
            }
            4 -> {
                val jsonObject = p1 as JsonObject
                var config: Any? = null
                // On a decode failure the error is logged with the receiver's topic name and
                // config stays null. Callers therefore get null rather than an exception for
                // malformed JSON.
                try {
                    config = JsonProvider.json.decode(UiConfig.serializer(), jsonObject)
                } catch (jsonParsingErrorException: JsonDecodeException) {
                    val message = "Failed to decode merged remote config blobs from topic '" +
                        (this.receiver as RemoteConfigType).topicName() + "' as JSON."
                    Log.e("[Purchases] - ERROR", message, jsonParsingErrorException)
                }
                return config
            }
            5 -> {
                // A null throwable means success, so the future must already be done, otherwise
                // require throws IllegalArgumentException. A CancellationException cancels the
                // future with interruption. Any other throwable fails it with its cause when there
                // is one: a wrapper around an IOException fails it with the IOException.
                val throwable = p1 as Throwable?
                val completion = this.receiver as FutureCompletion
                if (throwable == null) {
                    require(completion.future.isDone)
                } else if (throwable is CancellationException) {
                    completion.future.cancel(true)
                } else {
                    completion.future.setFailure(throwable.cause ?: throwable)
                }
                return Unit
            }
            6 -> {
                // Cases 6 and 7 only cast the argument and hand it to the captured callback.
                val error = p1 as PurchasesError
                (this.receiver as ErrorCallback).invoke(error)
                return Unit
            }
            7 -> {
                val payload = p1 as ResultPayload
                (this.receiver as PayloadCallback).invoke(payload)
                return Unit
            }
            8 -> {
                // The country code is stored on the receiver before the level check, so L is set
                // even when debug logging is off. The message is formatted only when it will be
                // logged.
                val countryCode = p1 as String
                (this.receiver as c_2).L = countryCode
                val severity = LogSeverity.DEBUG
                // This relies on LogSeverity ordering: a configured level at or below DEBUG logs
                // this message.
                if (LogSettings.currentLevel <= severity) {
                    val tag = u0_2.p(severity, StringBuilder("[Purchases] - "))
                    val message =
                        String.format("Billing connected with country code: %s", countryCode)
                    Log.d(tag, message)
                }
                return Unit
            }
            9 -> {
                val error = p1 as PurchasesError
                // m0_2.s receives the error before the holder's error callback does.
                m0_2.s(error)
                ((this.receiver as CallbackHolder).errorCallback as ErrorInvoker).invoke(error)
                return Unit
            }
            10 -> {
                val purchasesError = p1 as PurchasesError
                // level is fixed at RC_ERROR, so only the RC_ERROR branch runs. The message is
                // built and written with Log.e on every call, whatever the configured level. After
                // logging, the adapter receives the same error.
                val level = LogLevel.RC_ERROR
                val logMessage = LogMessageLambda(level, purchasesError, 4)
                // Errors are always logged; the other levels only at or above the configured severity.
                when (level) {
                    LogLevel.DEBUG -> if (LogSettings.currentLevel <= LogSeverity.DEBUG) {
                        Log.d(
                            u0_2.p(LogSeverity.DEBUG, StringBuilder("[Purchases] - ")),
                            logMessage.invoke() as String
                        )
                    }
                    LogLevel.GOOGLE_ERROR -> Log.e(
                        "[Purchases] - ERROR",
                        logMessage.invoke() as String
                    )
                    LogLevel.GOOGLE_WARNING -> if (LogSettings.currentLevel <= LogSeverity.WARN) {
                        Log.w(
                            u0_2.p(LogSeverity.WARN, StringBuilder("[Purchases] - ")),
                            logMessage.invoke() as String
                        )
                    }
                    LogLevel.INFO -> if (LogSettings.currentLevel <= LogSeverity.INFO) {
                        Log.i(
                            u0_2.p(LogSeverity.INFO, StringBuilder("[Purchases] - ")),
                            logMessage.invoke() as String
                        )
                    }
                    LogLevel.PURCHASE -> if (LogSettings.currentLevel <= LogSeverity.DEBUG) {
                        Log.d(
                            u0_2.p(LogSeverity.DEBUG, StringBuilder("[Purchases] - ")),
                            logMessage.invoke() as String
                        )
                    }
                    LogLevel.RC_ERROR -> Log.e(
                        "[Purchases] - ERROR",
                        logMessage.invoke() as String
                    )
                    LogLevel.RC_PURCHASE_SUCCESS -> if (LogSettings.currentLevel <= LogSeverity.INFO) {
                        Log.i(
                            u0_2.p(LogSeverity.INFO, StringBuilder("[Purchases] - ")),
                            logMessage.invoke() as String
                        )
                    }
                    LogLevel.RC_SUCCESS -> if (LogSettings.currentLevel <= LogSeverity.DEBUG) {
                        Log.d(
                            u0_2.p(LogSeverity.DEBUG, StringBuilder("[Purchases] - ")),
                            logMessage.invoke() as String
                        )
                    }
                    LogLevel.USER -> if (LogSettings.currentLevel <= LogSeverity.DEBUG) {
                        Log.d(
                            u0_2.p(LogSeverity.DEBUG, StringBuilder("[Purchases] - ")),
                            logMessage.invoke() as String
                        )
                    }
                    LogLevel.WARNING -> if (LogSettings.currentLevel <= LogSeverity.WARN) {
                        Log.w(
                            u0_2.p(LogSeverity.WARN, StringBuilder("[Purchases] - ")),
                            logMessage.invoke() as String
                        )
                    }
                    LogLevel.AMAZON_WARNING -> if (LogSettings.currentLevel <= LogSeverity.WARN) {
                        Log.w(
                            u0_2.p(LogSeverity.WARN, StringBuilder("[Purchases] - ")),
                            logMessage.invoke() as String
                        )
                    }
                    LogLevel.AMAZON_ERROR -> Log.e(
                        "[Purchases] - ERROR",
                        logMessage.invoke() as String
                    )
                    LogLevel.GALAXY_WARNING -> if (LogSettings.currentLevel <= LogSeverity.WARN) {
                        Log.w(
                            u0_2.p(LogSeverity.WARN, StringBuilder("[Purchases] - ")),
                            logMessage.invoke() as String
                        )
                    }
                    LogLevel.GALAXY_ERROR -> Log.e(
                        "[Purchases] - ERROR",
                        logMessage.invoke() as String
                    )
                    else -> {}
                }
                (this.receiver as LambdaAdapter).invoke(purchasesError)
                return Unit
            }
            else -> {
                // Any index not matched above, including negative ones, lands here. The callback
                // receives the sequence transformed with SequenceMappers.entryMapper, not the
                // original.
                val sequence = p1 as ItemSequence
                (this.receiver as SequenceCallback).invoke(
                    SequenceOps.transform(sequence, SequenceMappers.entryMapper)
                )
                return Unit
            }
        }
    }
}
