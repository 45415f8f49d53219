/*
 * Maps an integer kind to one object, built or fetched when the function is invoked, so one class
 * can serve as many no-argument providers. Each branch reads shared singletons such as the service
 * locators, lazies and static fields, and wires them into new objects. Kinds 13, 14 and 18 nest
 * further instances of this class as callbacks, which run only when their consumer calls them.
 * Kind 3 needs its two static values to be set before it is invoked, and kind 18 casts several
 * locator values to fixed types.
 */
package app.calendar.input

import android.app.ActivityManager
import android.os.Build
import android.util.Base64
import android.util.Log
import com.inmobi.ads.InMobiBanner
import com.fenbevik.my.calendar.views.input.InputEventFragment
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.o0_2
import com.moloco.sdk.internal.ortb.model.A
import com.moloco.sdk.internal.ortb.model.B
import com.moloco.sdk.internal.ortb.model.C
import com.moloco.sdk.internal.ortb.model.F
import com.moloco.sdk.internal.ortb.model.H
import com.moloco.sdk.internal.unity_bridge.MolocoUnityPlugin
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m0_2
import app.core.AppServices
import app.util2.ResourceHolder
import app.cache.sync.Dispatcher
import tokens.TokenAssembler
import app.util.Helpers
import app.media2.MultiRoleWrapper
import java.util.Locale
import javax.crypto.spec.IvParameterSpec

/**
 * The kind is fixed at construction, so every call on one instance takes the same branch. Any
 * value outside 0 to 28, negatives included, falls through to the else branch.
 */
class ServiceFactory(val kind: Int) : () -> Any? {
    /**
     * The return type is Any?, so callers must cast to what their kind produces. For example, kind
     * 8 yields a boxed Int, and kinds 0 and 15 yield Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The field is read only for its access. The value is discarded and the branch
                // returns Unit.
                val decoration = InputEventFragment.dividerDecoration
                Unit
            }
            // Kind 1 is a constant that needs no shared state.
            1 -> true
            2 -> InMobiBanner.e()
            3 -> {
                // Missing values throw the same exception type and wording as a Kotlin lateinit
                // read. The client is checked first, so if both are unset the error names
                // httpClient.
                val httpClient = com.moloco.sdk.acm.http.b_2.a
                    ?: throw UninitializedPropertyAccessException("lateinit property httpClient has not been initialized")
                val apiUrl = com.moloco.sdk.acm.http.b_2.b
                    ?: throw UninitializedPropertyAccessException("lateinit property apiUrl has not been initialized")
                com.moloco.sdk.acm.http.f_2(httpClient, apiUrl)
            }
            4 -> mp.g_2.a(Configurator(6))
            5 -> {
                // Scope on the main dispatcher, or null when that dispatcher is unavailable
                val result = runCatching {
                    zr.n0_2.a
                    zr.d0_2.c(es.n_2.a)
                }
                // runCatching catches any Throwable from the two calls above. A warning is logged
                // only when c_2.d is true; otherwise the failure is silent and the branch just
                // yields null.
                val error = result.exceptionOrNull()
                if (error != null && com.moloco.sdk.acm.services.c_2.d) {
                    Log.w(
                        "",
                        "Main dispatcher unavailable [process=" + com.moloco.sdk.acm.services.c_2.b +
                            "]; logger listeners disabled",
                        error
                    )
                }
                // On success the scope is cast to its nullable type. On failure getOrNull gives
                // null, which the cast lets through.
                result.getOrNull() as zr.b0_2?
            }
            6 -> {
                // The locator is queried on each call, so each invoke of kind 6 wraps the current
                // result in a new o0_2.
                val k1 = com.moloco.sdk.service_locator.j_2.b()
                o0_2(k1)
            }
            7 -> {
                val color = com.moloco.sdk.internal.s_2.c
                val top = H.Top
                // All four parts share the same color. The end-top part is passed to B twice, so
                // both of the first two slots hold one instance.
                val endTop = F(5, 10, 30, com.moloco.sdk.internal.ortb.model.w_2.End, top, color)
                val centerBottom = C(0, com.moloco.sdk.internal.ortb.model.w_2.Center, H.Bottom, color)
                val startTop = A(false, 10, com.moloco.sdk.internal.ortb.model.w_2.Start, top, color)
                val options = com.moloco.sdk.internal.ortb.model.c_2(false)
                B(endTop, endTop, centerBottom, startTop, null, true, options, null, null, null)
            }
            // Returns the running device's API level as a boxed Int.
            8 -> Build.VERSION.SDK_INT
            9 -> {
                val k1 = com.moloco.sdk.service_locator.j_2.b()
                com.moloco.sdk.internal.t_2(k1)
            }
            10 -> {
                // The cast throws ClassCastException if the held value is not an ss.c_2.
                val value = com.moloco.sdk.internal.c0_2.a.value as ss.c_2
                com.moloco.sdk.internal.ortb.d_2(value)
            }
            11 -> H.b()
            12 -> com.moloco.sdk.internal.ortb.model.w_2.b()
            13 -> {
                // Kind 13 passes one kind-15 factory and two nulls. Kind 14 passes three separate
                // kind-15 factories, and each of them returns Unit when called.
                val kind1 = ServiceFactory(15)
                m0_2(kind1, null, null)
            }
            14 -> {
                val kind1 = ServiceFactory(15)
                val kind2 = ServiceFactory(15)
                val kind3 = ServiceFactory(15)
                m0_2(kind1, kind2, kind3)
            }
            15 -> {
                // As with kind 0, the field is only touched and Unit is returned.
                val holder = com.moloco.sdk.internal.b0_2.a
                Unit
            }
            16 -> et.d_2.a(Configurator(14))
            17 -> {
                // Kind 17 builds an HTTP client from two locator services and device info from the
                // locale and Build fields. It also builds a coroutine scope and a dispatcher, then
                // joins all of them in x_2. Each call creates a new job and scope, so repeated
                // calls give independent instances.
                MolocoLogger.info("ServerBidTokenService", "Creating BidTokenService instance")
                val primaryService = com.moloco.sdk.service_locator.e_2.a().a()
                val secondaryService = com.moloco.sdk.service_locator.e_2.b().a()
                val httpClient = mp.g_2.a(com.moloco.sdk.internal.http.a_2(primaryService, secondaryService, 0))
                val bidTokenHelper = com.moloco.sdk.internal.services.bidtoken.l()
                // For an English default locale this is "en". The Build fields below fall back to
                // an empty string when the platform reports null.
                val language = Locale.getDefault().language
                val manufacturer = Build.MANUFACTURER ?: ""
                val model = Build.MODEL ?: ""
                val hardware = Build.HARDWARE ?: ""
                val deviceInfo = com.moloco.sdk.internal.services.bidtoken.h_2(language, manufacturer, model, hardware)
                val wrapper = MultiRoleWrapper(httpClient, bidTokenHelper, deviceInfo)
                // The job is created before the scope so that it can be merged with gs.d_2.c into
                // the scope's context.
                val job = zr.d0_2.e()
                zr.n0_2.a
                val scope = zr.d0_2.c(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z_2.X(job, gs.d_2.c)
                )
                val services = AppServices()
                val i = com.moloco.sdk.internal.services.i_2()
                val dispatcher = Dispatcher(services, i)
                com.moloco.sdk.internal.services.bidtoken.x_2(wrapper, scope, dispatcher)
            }
            18 -> {
                MolocoLogger.info("BidTokenService", "Creating BidTokenService instance")
                // The value taken here has the x_2 type that kind 17 constructs. It becomes the
                // first argument of the o_2 built at the end of this branch.
                val value = com.moloco.sdk.internal.services.bidtoken.a_2.a.value as com.moloco.sdk.internal.services.bidtoken.x_2
                val internalServices = com.moloco.sdk.service_locator.i_2.b()
                val sessionService = com.moloco.sdk.service_locator.e_2.b()
                val sharedLazy = com.moloco.sdk.service_locator.e_2.d
                val sharedService = sharedLazy.value as com.moloco.sdk.internal.services.g_2
                val tokenRequest = com.moloco.sdk.internal.services.bidtoken.r_2(sessionService, sharedService)
                val resourceHolder = ResourceHolder(6)
                val initializedProvider = com.moloco.sdk.internal.services.bidtoken.providers.v_2()
                // The initialized flag is a snapshot taken when the provider is built. A later
                // Moloco initialization does not change it through this line.
                initializedProvider.a = Moloco.isInitialized()
                // The app context is fetched three times in this branch, each time for a different
                // consumer.
                val initAppContext = Helpers.initAppContext(null)
                val impl = InternalMolocoPrivacySettingsImpl(initAppContext)
                val privacySettings = com.moloco.sdk.internal.services.bidtoken.t_2(impl)
                val privacyProvider = com.moloco.sdk.internal.services.bidtoken.providers.u_2(privacySettings)
                val activityManager = com.moloco.sdk.service_locator.i_2.e.value as ActivityManager
                val activityManagerProvider = com.moloco.sdk.internal.services.bidtoken.providers.r_2(activityManager)
                val contextForProvider = Helpers.initAppContext(null)
                val contextProvider = com.moloco.sdk.internal.services.bidtoken.providers.e_2(contextForProvider)
                val statusService = com.moloco.sdk.service_locator.j_2.b.value as com.moloco.sdk.internal.services.c_2
                val statusProvider = com.moloco.sdk.internal.services.bidtoken.providers.t_2(statusService)
                val settingsService = com.moloco.sdk.service_locator.e_2.f.value as com.moloco.sdk.internal.services.w_2
                val settingsProvider = com.moloco.sdk.internal.services.bidtoken.providers.i_2(settingsService)
                val stateService = com.moloco.sdk.service_locator.i_2.c.value as com.moloco.sdk.internal.services.o_2
                val stateProvider = com.moloco.sdk.internal.services.bidtoken.providers.c_2(stateService)
                val sessionServiceForProvider = com.moloco.sdk.service_locator.e_2.b()
                val sharedServiceForProvider = sharedLazy.value as com.moloco.sdk.internal.services.g_2
                val sessionProvider = com.moloco.sdk.internal.services.bidtoken.providers.n_2(
                    sessionServiceForProvider,
                    sharedServiceForProvider
                )
                val configService = com.moloco.sdk.service_locator.e_2.c.value as com.moloco.sdk.internal.services.v_2
                val configProvider = com.moloco.sdk.internal.services.bidtoken.providers.g_2(configService)
                val lifecycleService = com.moloco.sdk.service_locator.e_2.g.value as com.moloco.sdk.internal.services.l
                val lifecycleProvider = com.moloco.sdk.internal.services.bidtoken.providers.b_2(lifecycleService)
                // The kind-19 factory is not invoked here. p_2 receives it as a callback, so b_2.e
                // is read only when p_2 calls it.
                val kind = ServiceFactory(19)
                val callbackProvider = com.moloco.sdk.internal.services.bidtoken.providers.p_2(kind)
                val appContext = Helpers.initAppContext(null)
                // listOf keeps this order of the twelve providers, so l receives them exactly as
                // listed.
                val list = listOf<com.moloco.sdk.internal.services.bidtoken.providers.j_2>(
                    initializedProvider,
                    privacyProvider,
                    activityManagerProvider,
                    contextProvider,
                    statusProvider,
                    settingsProvider,
                    stateProvider,
                    sessionProvider,
                    configProvider,
                    lifecycleProvider,
                    callbackProvider,
                    com.moloco.sdk.internal.services.bidtoken.providers.x_2(appContext)
                )
                val providers = com.moloco.sdk.internal.services.bidtoken.providers.l(list)
                // The assembler combines the locator services, the token request, the resource
                // holder and the provider list, and o_2 pairs it with the x_2 value.
                val assembler = TokenAssembler(internalServices, tokenRequest, resourceHolder, providers)
                com.moloco.sdk.internal.services.bidtoken.o_2(value, assembler)
            }
            // Kind 19 reads field b of the object held in b_2.e, at the moment the callback runs.
            19 -> (com.moloco.sdk.service_locator.b_2.e.value as com.moloco.sdk.internal.ilrd.j_2).b
            20 -> {
                // Kinds 20 to 23 each pass a byte array to wr.y_2.o. Kinds 20 and 23 first run it
                // through Base64.decode with flag 0, the default mode.
                val bytes = Base64.decode(byteArrayOf(), 0)
                wr.y_2.o(bytes)
            }
            21 -> wr.y_2.o(byteArrayOf())
            22 -> wr.y_2.o(byteArrayOf())
            23 -> {
                val bytes = Base64.decode(byteArrayOf(), 0)
                wr.y_2.o(bytes)
            }
            24 -> {
                val bytes = Base64.decode("", 0)
                // Kind 24 wraps the decoded bytes in an IvParameterSpec.
                IvParameterSpec(bytes)
            }
            // Kinds 25 to 28 and the else branch each delegate directly to one static call, with
            // no arguments and no shared state of their own.
            25 -> MolocoUnityPlugin.a()
            26 -> MolocoUnityPlugin.c()
            27 -> Moloco.d()
            28 -> Moloco.a()
            else -> Moloco.b()
        }
    }
}
