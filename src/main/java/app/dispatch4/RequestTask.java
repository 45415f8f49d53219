/*
 * Builds and sends one report request for the queue worker: each constructor fixes a kind, the
 * payload, a second data object and the ServiceDispatcher that sends it. c() switches on kind to
 * build a URL and optional body, sends them with fetchWithRedirects and reports success only when
 * the response's c flag is set and the body's status code is exactly 200. Any throwable raised
 * while building or sending, checked JSON errors included, leaves c() unchanged through rethrow,
 * so the worker's catch sees the original exception.
 */
package app.dispatch4;

import ads_mobile_sdk.n_2;

import app.analytics2.ServiceDispatcher;
import app.holder.TaggedHolder;
import app.task.ScheduleProvider;
import app.util2.ResourceHolder;

import android.net.Uri;
import android.os.Build;

import androidx.datastore.preferences.protobuf.k;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2;

import app.model.DeviceInfo;
import app.model.TypeMapper;
import app.model.SignalRequest;

import ad.DebugLog;

import app.api.ErrorCode;
import app.api.RequestFactory;

import app.cache.sync.Dispatcher;

import app.layout.SizeSpec;

import app.http.HttpResponseBody;

import app.metrics.ViewSnapshot;
import app.net.UriFactory;
import app.placement.PlacementInfo;
import app.report.Bounds;
import app.report.ErrorReport;
import app.report.SpotInfo;
import app.report.TrackingEvent;
import app.viewability.VisibilityCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class RequestTask extends k {
    /**
     * Chooses the branch of c(): 0 error report, 1 tracking event, 2 debug log, 3 raw URL, any
     * other value the visibility-check upload; the constructors set only 0 to 4.
     */
    public final int kind;
    public final Object payload;
    /**
     * A RequestFactory for every kind except 3, where it is the string passed as the last argument
     * to fetchWithRedirects.
     */
    public final Object data;

    public final ServiceDispatcher sender;

    /**
     * Error report: data supplies the common query parameters, the error host and URL building.
     */
    public RequestTask(ErrorReport report, RequestFactory data, ServiceDispatcher persistor) {
        super(4, 2);
        kind = 0;
        payload = report;
        this.data = data;
        this.sender = persistor;
    }

    public RequestTask(TrackingEvent request, RequestFactory timestampSource, ServiceDispatcher persistor) {
        super(1, 2);
        kind = 1;
        payload = request;
        this.data = timestampSource;
        this.sender = persistor;
    }

    public RequestTask(DebugLog request, RequestFactory timestampSource, ServiceDispatcher persistor) {
        super(5, 2);
        kind = 2;
        payload = request;
        this.data = timestampSource;
        this.sender = persistor;
    }

    /**
     * Sends api as given with GET and no body; sslPath is only forwarded to the sender.
     */
    public RequestTask(String api, String sslPath, ServiceDispatcher persistor) {
        super(2, 2);
        kind = 3;
        payload = api;
        data = sslPath;
        this.sender = persistor;
    }

    public RequestTask(VisibilityCheck request, RequestFactory timestampSource, ServiceDispatcher persistor) {
        super(6, 2);
        kind = 4;
        payload = request;
        this.data = timestampSource;
        this.sender = persistor;
    }

    /**
     * False, from a failed or non-200 response, lets the worker retry with backoff; an exception
     * instead ends the request without retry.
     */
    @Override
    public final boolean c() {
        try {
            s_2 response;
            switch (kind) {
                case 0:
                    RequestFactory mediaInfo = (RequestFactory) data;
                    ErrorReport reportEvent = (ErrorReport) payload;
                    PlacementInfo placementInfo = reportEvent.placement;
                    Dispatcher errorWrap = reportEvent.error;
                    Long reqParam2 = reportEvent.impressionTime;
                    HashMap hashMap = new HashMap();
                    // Common parameters come from the provider current at send time, not when the
                    // task was built.
                    mediaInfo.addCommonParams(hashMap, mediaInfo.scheduleSource.current());
                    SignalRequest signalData = reportEvent.signal;
                    // ld and sl are added together, only when a signal exists.
                    if (signalData != null) {
                        hashMap.put("ld", signalData.landingId);
                        hashMap.put("sl", signalData.slotId);
                    }
                    hashMap.put("ss", reportEvent.sessionState.isActive() ? "1" : "0");
                    // primary must hold an ErrorCode; otherwise the cast throws and the request is
                    // dropped without retry.
                    ErrorCode reportError = (ErrorCode) errorWrap.primary;
                    hashMap.put("c", String.valueOf(reportError.category.code));
                    hashMap.put("dc", String.valueOf(reportError.detailCode));
                    // No causes are collected here, so this list stays empty.
                    ArrayList arrayList = new ArrayList();

                    if (!arrayList.isEmpty()) {
                        StringBuffer stringBuffer3 = new StringBuffer();
                        stringBuffer3.append(arrayList.get(0));
                        int length = arrayList.size();
                        for (int i52 = 1; i52 < length; i52 += 1) {
                            stringBuffer3.append(",");
                            stringBuffer3.append(arrayList.get(i52));
                        }
                        hashMap.put("cause", stringBuffer3.toString());
                    }

                    // pt is always sent, while t, at, it and spt appear only with a placement, an
                    // impression time or spot info.
                    if (placementInfo != null) {
                        hashMap.put("t", placementInfo.tag);
                        hashMap.put("at", String.valueOf(placementInfo.adType));
                    }
                    hashMap.put("pt", String.valueOf(reportEvent.playTime));
                    if (reqParam2 != null) {
                        hashMap.put("it", String.valueOf(reqParam2));
                    }

                    SpotInfo paParam = reportEvent.spotInfo;
                    if (paParam != null) {
                        hashMap.put("spt", String.valueOf(paParam.value));
                    }

                    String mParam = RequestFactory.buildUrl(UriFactory.forHost(mediaInfo.serverConfig.errorHost), "err", hashMap);

                    // The describeError text is POSTed with no content type given.
                    String body = errorWrap.describeError();

                    response = sender.fetchWithRedirects(mParam, "POST", body, null, null);

                    return response.c && ((HttpResponseBody) response.d).statusCode == 200;

                case 1:
                    // Tracking events need no body: the factory turns the event into the full GET
                    // URL.
                    String str2 = ((RequestFactory) data).urlFor((TrackingEvent) payload);

                    response = sender.fetchWithRedirects(str2, "GET", null, null, null);
                    if (response.c && ((HttpResponseBody) response.d).statusCode == 200) return true;
                    else return false;

                case 2:
                    // Debug logs go as one JSON object POSTed to the rlog path; rt is the send
                    // time, so a retried log carries the later time.
                    Uri.Builder uriBuilder = UriFactory.forHost("log.sdkhost.example");
                    uriBuilder.path("rlog");
                    String json = uriBuilder.toString();
                    RequestFactory mediaInfoRpt = (RequestFactory) data;
                    DebugLog logEvent = (DebugLog) payload;
                    JSONObject payloadFull = new JSONObject();

                    payloadFull.put("sv", 20260511);
                    payloadFull.put("ssv", "3.1.1");
                    ResourceHolder appInfo = mediaInfoRpt.appInfo;
                    payloadFull.put("pv", (String) appInfo.buffer);
                    payloadFull.put("dt", "Android");
                    payloadFull.put("s", (String) appInfo.target);
                    payloadFull.put("dv", Build.VERSION.RELEASE);
                    payloadFull.put("hw", Build.MODEL);
                    payloadFull.put("rt", System.currentTimeMillis());
                    payloadFull.put("cr", (String) appInfo.source);
                    payloadFull.put("l", Locale.getDefault().toString());
                    DeviceInfo devInfo = mediaInfoRpt.deviceInfo;
                    payloadFull.put("i", devInfo.id);

                    // A zero ncdState or maarState is passed on as 1; any other value, e.g. 3, is
                    // passed unchanged.
                    payloadFull.put("ncd", n_2.F(devInfo.ncdState == 0 ? 1 : devInfo.ncdState));
                    int yLe2 = devInfo.maarState == 0 ? 1 : devInfo.maarState;
                    payloadFull.put("maar", n_2.F(yLe2));
                    payloadFull.put("sui", (String) mediaInfoRpt.session.id);
                    ScheduleProvider tPrams = mediaInfoRpt.scheduleSource.current();
                    String str30 = tPrams.type;
                    if (str30 != null) {
                        payloadFull.put("ty", str30);
                    }
                    // ty appears only for a non-null type, while nt is always sent as "1" or "0".
                    payloadFull.put("nt", tPrams.enabled ? "1" : "0");
                    String str19 = (String) logEvent.slotId;
                    if (str19 != null) {
                        payloadFull.put("sl", str19);
                    }
                    String landingIdParam = (String) logEvent.landingId;
                    if (landingIdParam != null) {
                        payloadFull.put("ld", landingIdParam);
                    }
                    // t, sti and spt are added together only when the log has a tag, whose extra
                    // must be a SpotInfo.
                    TaggedHolder report2 = (TaggedHolder) logEvent.tag;
                    if (report2 != null) {
                        payloadFull.put("t", (String) report2.payload);
                        payloadFull.put("sti", report2.index);
                        payloadFull.put("spt", ((SpotInfo) report2.extra).value);
                    }
                    payloadFull.put("ll", TypeMapper.nameOf(logEvent.level));
                    payloadFull.put("lm", (String) logEvent.message);
                    String jsonStr = payloadFull.toString();
                    // Unlike the error report, this body carries an explicit JSON UTF-8 content
                    // type.
                    s_2 httpFetch = sender.fetchWithRedirects(json, "POST", jsonStr, "application/json;charset=utf-8", null);

                    if (!httpFetch.c || ((HttpResponseBody) httpFetch.d).statusCode != 200) return false;
                    else return true;

                case 3:
                    // The payload string is used as the URL unchanged, and data goes to the sender
                    // as its last argument.
                    response = sender.fetchWithRedirects((String) payload, "GET", null, null, (String) data);
                    if (response.c && ((HttpResponseBody) response.d).statusCode == 200) return true;
                    else return false;

                default:
                    // uriBuilder is declared in the case 2 branch but shares the switch scope, so
                    // it is assigned afresh here.
                    uriBuilder = UriFactory.forHost("log.sdkhost.example");

                    uriBuilder.path("vclog");
                    String str = uriBuilder.toString();
                    RequestFactory jsonSrc = (RequestFactory) data;
                    VisibilityCheck vc = (VisibilityCheck) payload;
                    JSONObject jsonVc = new JSONObject();

                    jsonVc.put("i", jsonSrc.deviceInfo.id);
                    jsonVc.put("sl", (String) vc.slotId);
                    jsonVc.put("dt", "Android");
                    jsonVc.put("dv", Build.VERSION.RELEASE);
                    jsonVc.put("hw", Build.MODEL);
                    jsonVc.put("pv", (String) jsonSrc.appInfo.buffer);
                    jsonVc.put("ssv", "3.1.1");
                    jsonVc.put("t", vc.tag);
                    // ratios must be a SizeSpec and snapshot a ViewSnapshot whose two positions
                    // are Bounds, or the casts throw.
                    SizeSpec sizeObj = (SizeSpec) vc.ratios;
                    jsonVc.put("mir", sizeObj.mir);
                    jsonVc.put("mvr", sizeObj.mvr);
                    jsonVc.put("air", sizeObj.air);
                    jsonVc.put("avr", sizeObj.avr);
                    ViewSnapshot aInfo = (ViewSnapshot) vc.snapshot;
                    Bounds spot = (Bounds) aInfo.mediaPosition;
                    JSONObject jsPos = new JSONObject();
                    jsPos.put("x", spot.x);
                    jsPos.put("y", spot.y);
                    jsPos.put("w", spot.width);
                    jsPos.put("h", spot.height);
                    jsonVc.put("mpos", jsPos);
                    spot = (Bounds) aInfo.adPosition;
                    // A new object is needed: mpos still refers to the first one, so refilling it
                    // would overwrite mpos too.
                    jsPos = new JSONObject();
                    jsPos.put("x", spot.x);
                    jsPos.put("y", spot.y);
                    jsPos.put("w", spot.width);
                    jsPos.put("h", spot.height);
                    jsonVc.put("apos", jsPos);
                    // Obstruction and frame lists are each encoded by encodeList, with separate
                    // keys for media and ad.
                    jsonVc.put("mobs", RequestFactory.encodeList((List) aInfo.mediaObstructions));
                    jsonVc.put("aobs", RequestFactory.encodeList((List) aInfo.adObstructions));
                    jsonVc.put("mfrs", RequestFactory.encodeList((List) aInfo.mediaFrames));
                    jsonVc.put("afrs", RequestFactory.encodeList((List) aInfo.adFrames));
                    // vur is left out when reason equals 1 and otherwise sent as its TypeMapper
                    // name.
                    int vurLe = 1;
                    if (aInfo.reason != vurLe) jsonVc.put("vur", TypeMapper.nameOf(aInfo.reason));

                    String vcSend = jsonVc.toString();
                    response = sender.fetchWithRedirects(str, "POST", vcSend, "application/json;charset=utf-8", null);
                    if (!response.c || ((HttpResponseBody) response.d).statusCode != 200) return false;
                    return true;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only tells the compiler that c() ends here.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and the original throwable
        // propagates as is.
        throw (T) thrown;
    }
}
