/*
 * Stores an application and its id, then builds a lazy value from a dispatch lambda and forces it
 * inside the constructor, after both fields are set, so the lambda sees a filled-in object.
 */
package app.startup2;

import android.app.Application;

import app.dispatch3.DispatchLambda;

import kotlin.LazyKt;

public final class AppInitializer {

    public final Application application;

    public final String appId;

    public AppInitializer(Application app, String appId) {
        this.application = app;
        this.appId = appId;
        LazyKt.lazy(new DispatchLambda(this, 28)).getValue();
    }
}
