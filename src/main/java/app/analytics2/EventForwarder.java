/*
 * Routes analytics events and network responses to a zzpg service. An event with an app id is
 * wrapped in an EventTask and handed to service.o().S, and each response is passed unchanged to
 * service.B.
 */
package app.analytics2;

import android.os.Bundle;
import android.text.TextUtils;

import app.task.EventTask;

import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzpg;

import java.util.Map;

public final class EventForwarder implements EventListener, ResponseListener {
    public final zzpg service;

    @Override
    public void onEvent(String appId, String name, Bundle params) {
        // A null or empty app id drops the event. The event name is logged only when service.l is
        // set.
        if (TextUtils.isEmpty(appId)) {
            zzic instance = this.service.l;
            if (instance != null) {
                zzgu log = instance.f;
                zzic.i(log);
                log.i.b(name, "AppId not known when logging event");
                return;
            }
            return;
        }
        this.service.o().S(new EventTask(this, appId, name, params, 15, false));
    }

    @Override
    public void onResponse(String appId, int status, Throwable throwable, byte[] body, Map headers) {
        this.service.B(appId, status, throwable, body, headers);
    }

    public EventForwarder(zzpg service) {
        this.service = service;
    }
}
