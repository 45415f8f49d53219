/*
 * Holds a native ad's header, image and video lists plus a layout value, stored exactly as passed;
 * the fields are typed Object, so readers cast them back.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import app.cache.sync.p_2;

import java.util.List;

public final class NativeAdAssets {
    public final Object headers;
    public final p_2 layout;
    public final Object images;
    public final Object videos;

    public NativeAdAssets(List headers, p_2 layout, List images, List videos) {
        this.headers = headers;
        this.layout = layout;
        this.images = images;
        this.videos = videos;
    }
}
